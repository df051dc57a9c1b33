package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.SocketConnectStatus;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.standin.radio.Radio;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.ui.adapter.HomeDeviceItemRvAdapter;
import com.ralrerix.chargingpile.ui.vm.HomeVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xxtea.XXTEA;

/** Jobs 8, 9 and 11: the home tab's device list, removing a device, connecting and authenticating. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Mobile number used both to sign in and as the owner of every device added to the backend.
     */
    private static final String MOBILE = "13800000001";
    private Pile pile;
    /**
     * Set by launchHome. tearDown pauses, stops and destroys it unconditionally, and every test
     * here calls launchHome first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshState();
        StandIns.start();
        StandIns.backend.reset();
        TestSupport.signIn(MOBILE);
        // The permissions are granted on the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandIns.backend.addDevice(MOBILE, "1001", "车库", 1);
        pile = new Pile("1001");
        // On the air only: the pile is heard over BLE but is neither online nor relayed. Tests
        // that need the socket set both themselves.
        pile.onAir();
    }

    @After
    public void tearDown() {
        // The activity goes first, then the pile's radio, the relay entry, the BLE manager and the
        // socket.
        controller.pause().stop().destroy();
        pile.offAir();
        StandIns.relay.remove(pile);
        BleManager.getInstance().destroy();
        WebSocketHandler.getInstance().close();
        // Drains the tasks that the closes posted to the main looper, so that none of them run
        // during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listRefreshManageAndDelete() throws Exception {
        StandIns.backend.addDevice(MOBILE, "1002", "门口", 3);
        launchHome();
        // The rows are 1001, 1002 and the add tile. The wait also covers rows().get(0).isBle(),
        // which turns true only once the pile has been heard, later than the list itself arrives.
        waitFor(() -> rows().size() == 3 && rows().get(0).isBle());
        assertEquals("1002", rows().get(1).getNumber());
        assertFalse(rows().get(1).isBle()); // not on the air
        // The add tile is a placeholder row with id -1, so a list of n devices has n + 1 rows.
        assertEquals(-1, rows().get(2).getId()); // the add tile comes last

        StandIns.backend.addDevice(MOBILE, "1003", "后院", 2);
        ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        waitFor(() -> rows().size() == 4);

        main.findViewById(R.id.btn_more_action).performClick();
        // The popup's content is searched depth-first for the 设备管理 text, because its items are
        // only reachable by their label.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "设备管理");
        // Management mode reveals each row's delete control. Row 1 is 1002 here.
        waitFor(() -> holder(1).findViewById(R.id.ll_del).getVisibility() == View.VISIBLE);
        holder(1).findViewById(R.id.ll_del).performClick();
        waitFor(() -> rows().size() == 3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(StandIns.backend.device("1002"));
        main.findViewById(R.id.btn_cancel_manage).performClick();
        run(300);
        // Leaving management mode hides the delete control again on the rows that remain.
        assertEquals(View.GONE, holder(0).findViewById(R.id.ll_del).getVisibility());
    }

    @Test
    public void connectsOverBleAndOpensTheDevice() throws Exception {
        launchHome();
        // Only 1001 is bound, so the list has the pile and the add tile.
        waitFor(() -> rows().size() == 2 && rows().get(0).isBle());
        holder(0).performClick();
        Intent started = waitForStart();
        assertTrue(started.getBooleanExtra("isBle", false));
        assertEquals("1001", started.<DeviceInfo>getParcelableExtra("deviceInfo").getNumber());
    }

    @Test
    public void connectsOverTheSocketWhenBluetoothIsDeclined() throws Exception {
        StandIns.backend.setOnline("1001", true);
        // The socket path needs the backend to report the device online and the relay to carry its
        // link. Without either, only BLE is left.
        StandIns.relay.add(pile);
        StandIns.backend.addDevice(MOBILE, "1002", "门口", 1); // offline
        // With the adapter off, tapping a device opens a dialog asking to turn Bluetooth on. 暂不
        // (tv_cancel) declines it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        launchHome();
        waitFor(() -> rows().size() == 3);
        holder(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // 暂不
        // 1002 is offline, so declining Bluetooth leaves it no route and it is refused with this
        // toast.
        assertEquals("设备仅支持蓝牙模式", ShadowToast.getTextOfLatestToast());
        run(2100); // taps closer than 2 s apart are ignored
        holder(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // 1001 is online and relayed, so after the same refusal the device screen opens with isBle
        // false.
        Intent started = waitForStart();
        assertFalse(started.getBooleanExtra("isBle", true));
        assertEquals("1001", started.<DeviceInfo>getParcelableExtra("deviceInfo").getNumber());
    }

    @Test
    public void refusedAuthEndsInTheCodesMessage() throws Exception {
        // The pile accepts only another uid, so authentication never succeeds and the home screen
        // reports a timeout instead of opening the device.
        pile.allowUid("someone-else");
        launchHome();
        waitFor(() -> rows().size() == 2 && rows().get(0).isBle());
        holder(0).performClick();
        waitFor(() -> "认证超时".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(BleManager.getInstance().getBleDevice()); // the link was dropped
    }

    @Test
    public void bluetoothTurnedOnAtThePromptGoesOnToConnect() throws Exception {
        StandIns.backend.setOnline("1001", true);
        StandIns.relay.add(pile);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        launchHome();
        waitFor(() -> rows().size() == 2);
        holder(0).performClick();
        // 允许 (tv_sure) starts the system's enable request. The test then turns the adapter on and
        // returns RESULT_OK, as the user would.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick(); // 允许
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the user turns it on
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, null);
        // The pile is not relayed in this flow, so the screen it reaches opens over the socket.
        assertFalse(waitForStart().getBooleanExtra("isBle", true));
    }

    @Test
    public void unreachableBleDevicesAreToldAsFailures() throws Exception {
        StandIns.backend.addDevice(MOBILE, "1002", "门口", 1); // offline and not heard
        StandIns.backend.addDevice(MOBILE, "1003", "后院", 1); // heard, but its notify can't be turned on
        // A service whose notify characteristic has only the READ property, so turning its
        // notifications on cannot succeed.
        BluetoothGattService service = new BluetoothGattService(Pile.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(Pile.WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(Pile.NOTIFY, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ));
        // A peripheral advertising as 1003 that offers the service above on connect and ignores
        // every write.
        Radio.Peripheral mute = new Radio.Peripheral("opencp_1003", "C3:05:00:00:10:03", service) {
            @Override
            protected void offer(BluetoothGatt gatt) {
                shadowOf(gatt).addDiscoverableService(service);
            }

            @Override
            protected void onWrite(UUID characteristic, byte[] value) {
            }
        };
        Radio.register(mute);
        try {
            launchHome();
            // Rows are located by number rather than by a fixed index. The wait ends once 1003 has
            // been heard over BLE.
            waitFor(() -> rows().size() == 4 && rows().get(position("1003")).isBle());
            holder(position("1002")).performClick();
            // 1002 was never heard, so the tap fails at once and the toast is already there
            // without waiting.
            assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
            run(2100); // taps closer than 2 s apart are ignored
            holder(position("1003")).performClick();
            waitFor(() -> "连接断开".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(BleManager.getInstance().getBleDevice());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // Unregistered in finally so that the mute peripheral is not heard by later tests even
            // when an assertion fails.
            Radio.unregister(mute);
        }
    }

    /** A reply the pile sends in several notifications is read as one frame; an empty frame is passed over. */
    @Test
    public void bleReplyInSeveralNotificationsIsReadWhole() {
        launchHome();
        String key = "0123456789abcdef";
        // An auth reply carrying a key and, as its token, "session-key" encrypted with XXTEA under
        // that key.
        byte[] reply = Ocp.ActionResp.newBuilder().setAckAction(Ocp.Action.AUTH_DEVICE).setAuthDeviceRes(Ocp.AuthDeviceRes
                .newBuilder().setKey(key).setToken(XXTEA.encryptToBase64String("session-key", key))).build().toByteArray();
        // The frame is the serialised reply with one extra trailing byte of value 23. The same
        // single byte is fed on its own first.
        byte[] frame = Arrays.copyOf(reply, reply.length + 1);
        frame[reply.length] = 23;
        // Replaces any token left from earlier, so the final check can only pass if the split
        // frame was decoded.
        CommonUtil.getInstance().setBleScmToken("");
        HomeVM vm = new HomeVM();
        vm.analyseBleData(new byte[]{23});
        // The first notification carries 20 bytes of the frame and the second carries the rest.
        // Only both together decrypt to "session-key".
        vm.analyseBleData(Arrays.copyOfRange(frame, 0, 20));
        vm.analyseBleData(Arrays.copyOfRange(frame, 20, frame.length));
        assertEquals("session-key", CommonUtil.getInstance().getBleScmToken());
    }

    @Test
    public void cancelStopsASocketStillConnecting() {
        launchHome();
        // cancel follows connect at once, while the socket is still connecting.
        WebSocketHandler.getInstance().connect();
        WebSocketHandler.getInstance().cancel();
        waitFor(() -> WebSocketHandler.getInstance().getStatus() == SocketConnectStatus.Canceled);
        // The status must still be Canceled after 500 ms, so a connection result that arrives late
        // must not overwrite it.
        run(500);
        assertEquals(SocketConnectStatus.Canceled, WebSocketHandler.getInstance().getStatus());
    }

    private int position(String number) {
        for (int i = 0; i < rows().size(); i++) {
            if (number.equals(rows().get(i).getNumber())) return i;
        }
        // -1 when no row carries the number.
        return -1;
    }

    private void launchHome() {
        // setup runs create, start and resume. visible attaches the window so that the list is
        // laid out and has row holders to click.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
    }

    private List<DeviceInfo> rows() {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The adapter's current list. The add tile is its last entry.
        return ((HomeDeviceItemRvAdapter) list.getAdapter()).getCurrentList();
    }

    private View holder(int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Only positions the RecyclerView has laid out have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent waitForStart() throws InterruptedException {
        // peek leaves the intent in place, and the get that follows consumes it, so the next test
        // of started activities sees nothing left over.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Walks the tree depth-first and clicks every TextView whose text equals the label, not just
     * the first.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
