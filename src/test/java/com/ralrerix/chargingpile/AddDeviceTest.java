/*
 * Robolectric tests of adding a charging pile by typing its number, by QR scan and by picking it
 * from a BLE scan. They also cover the checks on an empty or unknown number, a missing image
 * choice, a blank name, a refused camera and a declined Bluetooth prompt. Robolectric does not
 * follow activity transitions, so each test pops the started intent with next(), launches that
 * screen itself and hands its result back with receiveResult. Every launched controller and every
 * pile put on air is recorded, so tearDown can destroy the screens and take the piles off air.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.standin.Backend;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.standin.radio.Radio;
import com.ralrerix.chargingpile.ui.activity.AddDeviceActivity;
import com.ralrerix.chargingpile.ui.activity.AddResultActivity;
import com.ralrerix.chargingpile.ui.activity.DeviceNameSetActivity;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.ui.activity.ScanDeviceActivity;
import com.ralrerix.chargingpile.ui.adapter.HomeDeviceItemRvAdapter;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: adding a device by number, by QR scan and by BLE pick, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private static final String MOBILE = "13800000002";
    /**
     * Screens that a test destroys itself must be removed from this list, or tearDown would
     * destroy them twice.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<Pile> piles = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The order matters: state is cleared, then StandIns is started and its backend reset, so
        // no device survives from an earlier test. numberImageAndNameChecks relies on that when it
        // asserts that device 1001 is absent.
        TestSupport.freshState();
        StandIns.start();
        StandIns.backend.reset();
        TestSupport.signIn(MOBILE);
        // Bluetooth and location permissions are granted up front so the BLE scans are not held up
        // by permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the adapter on, ScanDeviceActivity does not ask to enable Bluetooth;
        // declinedBluetoothPromptIsNotAskedAgainOnResume turns it off to test exactly that.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Pile 1001 advertises in every test; its MAC is what a successful add must store.
        onAir("1001");
    }

    @After
    public void tearDown() {
        // Screens are destroyed newest first, so a screen goes before the one that started it.
        for (int i = controllers.size() - 1; i >= 0; i--) controllers.get(i).pause().stop().destroy();
        for (Pile p : piles) p.offAir();
        // BleManager is a process-wide singleton, so it is destroyed here to keep its scans from
        // running into the next test.
        BleManager.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsByNumberFromHome() throws Exception {
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        MainActivity main = home.get();
        // With no devices the home list holds only the add tile, so position 0 is that tile and
        // tapping it starts AddDeviceActivity.
        waitFor(() -> homeList(main).getAdapter().getItemCount() == 1); // only the add tile
        homeList(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        AddDeviceActivity add = launch(AddDeviceActivity.class, next(main, AddDeviceActivity.class)).get();

        // The screen's first EditText is the device number field.
        find(add.getWindow().getDecorView(), EditText.class, null).setText("1001");
        click(add, "确认添加");
        DialogFragment images = waitForImageDialog(add);
        RecyclerView choices = images.requireView().findViewById(R.id.recycler_view);
        // Position 2 is picked, and the backend later holds image 3, so the stored image is the
        // position plus one.
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        images.requireView().findViewById(R.id.tv_confirm).performClick();
        run(100);

        Activity naming = nameActivity(add, "充电桩一号");
        // The naming screen's result is handed back by hand; only then does the add screen go on
        // to the result screen.
        shadowOf(add).receiveResult(naming.getIntent(), shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Activity result = launch(AddResultActivity.class, next(add, AddResultActivity.class)).get();
        assertEquals("添加成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());

        Backend.Device created = StandIns.backend.device("1001");
        assertEquals("充电桩一号", created.name);
        assertEquals(3, created.image);
        // The stored MAC equals the advertising pile's, so the add flow matched the typed number
        // to the pile on air.
        assertEquals(piles.get(0).getMac(), created.mac);
        result.findViewById(R.id.tv_use).performClick(); // back to home, which lists it
        assertTrue(add.isFinishing());
        // Pausing and resuming makes home reload its list. Two items are expected: the new device
        // at position 0, then the add tile.
        home.pause().resume();
        waitFor(() -> homeList(main).getAdapter().getItemCount() == 2);
        DeviceInfo row = ((HomeDeviceItemRvAdapter) homeList(main).getAdapter()).getCurrentList().get(0);
        assertEquals("1001", row.getNumber());
    }

    @Test
    public void addsByScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddDeviceActivity add = launch(AddDeviceActivity.class, null).get();
        click(add, "扫码添加");
        Intent scan = next(add, ScanKitActivity.class);
        ScanKitActivity camera = launch(ScanKitActivity.class, scan).get();
        ScanKitActivity.deliver("1001"); // the user scans the pile's code
        // The scanner's result is fed to the add screen, which fills the number field and runs the
        // same check as a typed number, ending in the image dialog.
        shadowOf(add).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForImageDialog(add);
        assertEquals("1001", ((EditText) find(add.getWindow().getDecorView(), EditText.class, null)).getText().toString());
    }

    @Test
    public void addsByBlePick() throws Exception {
        // A peripheral whose offer and onWrite do nothing; it is on air so the scan list can be
        // shown to leave it out.
        Radio.Peripheral phone = new Radio.Peripheral("pixel-7", "0A:00:00:00:00:07", null) { // not a pile
            @Override
            protected void offer(BluetoothGatt gatt) {
            }

            @Override
            protected void onWrite(UUID characteristic, byte[] value) {
            }
        };
        Radio.register(phone);
        Pile other = onAir("1002");
        AddDeviceActivity add = launch(AddDeviceActivity.class, null).get();
        click(add, "自动搜索设备");
        Intent pick = next(add, ScanDeviceActivity.class);
        // Only created here, so the insertion observer is attached before start and resume begin
        // the scan, and no early insertion is missed.
        ActivityController<ScanDeviceActivity> screen = Robolectric.buildActivity(ScanDeviceActivity.class, pick).create();
        controllers.add(screen);
        RecyclerView nearby = screen.get().findViewById(R.id.recycler_view);
        int[] inserted = new int[1];
        nearby.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        ScanDeviceActivity scan = screen.start().postCreate(null).resume().visible().get();
        run(4 * Radio.ADVERTISING_INTERVAL_MS); // the scan has heard all three
        // The phone is taken off air once heard, so it cannot appear later.
        Radio.unregister(phone);
        // Two rows means 1001 and 1002 and not the phone; waiting for the holder at position 1
        // ensures the row is laid out before it is tapped.
        waitFor(() -> nearby.getAdapter().getItemCount() == 2 && nearby.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, inserted[0]); // each new row is told to the list as an insertion
        nearby.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a row finishes the scan screen with deviceNumber and deviceMac extras for the
        // add screen.
        assertTrue(scan.isFinishing());
        Intent picked = shadowOf(scan).getResultIntent();
        assertEquals("1002", picked.getStringExtra("deviceNumber"));
        assertEquals(other.getMac(), picked.getStringExtra("deviceMac"));
        shadowOf(add).receiveResult(pick, shadowOf(scan).getResultCode(), picked);
        waitForImageDialog(add);
    }

    @Test
    public void numberImageAndNameChecks() throws Exception {
        AddDeviceActivity add = launch(AddDeviceActivity.class, null).get();
        click(add, "确认添加");
        // An empty number is refused with a toast straight away, while 9999 must be waited for
        // because its failure comes from an asynchronous check.
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());

        EditText number = find(add.getWindow().getDecorView(), EditText.class, null);
        number.setText("9999"); // no pile advertises opencp_9999
        click(add, "确认添加");
        waitFor(() -> "设备号验证失败".equals(ShadowToast.getTextOfLatestToast()));

        number.setText("1001");
        click(add, "确认添加");
        DialogFragment images = waitForImageDialog(add);
        images.requireView().findViewById(R.id.tv_confirm).performClick();
        // Confirming with no image chosen only toasts; no naming screen is started.
        assertEquals("请选择您的设备", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).peekNextStartedActivity());

        ((RecyclerView) images.requireView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        images.requireView().findViewById(R.id.tv_confirm).performClick();
        run(100);
        // Three spaces count as empty, so the name is refused, the naming screen stays open and
        // the backend still has no device 1001.
        Activity naming = nameActivity(add, "   ");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(naming.isFinishing());
        assertNull(StandIns.backend.device("1001"));
    }

    @Test
    public void cameraRefusedAndScanFailed() throws Exception {
        AddDeviceActivity add = launch(AddDeviceActivity.class, null).get();
        // With askAgain true Android may still ask later, so the refusal is only reported with
        // toasts.
        refuseCamera(add, true);
        assertTrue(ShadowToast.showedToast("获取权限失败"));
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast()); // the screen is told of the refusal
        // The cleared intent would otherwise be the one next() pops below instead of the
        // scanner's.
        shadowOf(add).clearNextStartedActivities(); // Android's permission screen

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(add, "扫码添加");
        // A cancelled scan with no data must give the 扫码失败 toast.
        shadowOf(add).receiveResult(next(add, ScanKitActivity.class), Activity.RESULT_CANCELED, null); // back on the scanner
        run(100);
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
    }

    /** Refused for good on a screen that is gone, then on a new one: the way to settings is offered on the new one. */
    @Test
    public void cameraRefusedForGoodOffersSettingsOnTheScreenThatAsked() throws Exception {
        // Two rounds: in the second, the settings dialog must belong to the new screen, not to the
        // one destroyed in the first. assertSame compares the dialog context's base with the
        // current activity.
        for (int i = 0; i < 2; i++) {
            ActivityController<AddDeviceActivity> screen = launch(AddDeviceActivity.class, null);
            AddDeviceActivity add = screen.get();
            refuseCamera(add, false);
            assertSame(add, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
            screen.pause().stop().destroy();
            // Removed because this screen is already destroyed and tearDown must not destroy it
            // again.
            controllers.remove(screen);
        }
    }

    @Test
    public void declinedBluetoothPromptIsNotAskedAgainOnResume() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<ScanDeviceActivity> scan = launch(ScanDeviceActivity.class, null);
        Intent prompt = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        scan.pause();
        // The refusal arrives while paused; the following resume must not start the enable prompt
        // a second time.
        shadowOf(scan.get()).receiveResult(prompt, Activity.RESULT_CANCELED, null);
        scan.resume();
        assertNull(shadowOf(scan.get()).getNextStartedActivity());
    }

    /** Taps 扫码添加 and 允许, then refuses Android's camera request; askAgain false is "don't ask again". */
    private static void refuseCamera(AddDeviceActivity add, boolean askAgain) throws InterruptedException {
        click(add, "扫码添加");
        // tv_sure is the app's own explanation dialog; tapping it makes the activity request
        // CAMERA from Android.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick(); // 允许: Android asks
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // After a denial, false for the rationale is how Android signals "don't ask again", and
        // true means it may still ask.
        shadowOf(add.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, askAgain);
        // Robolectric does not answer permission requests, so the denial is delivered by calling
        // the callback directly.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        run(100);
    }

    private Pile onAir(String number) {
        Pile pile = new Pile(number);
        pile.onAir();
        piles.add(pile);
        return pile;
    }

    private <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) throws InterruptedException {
        // setup runs create through resume, and visible attaches the window so views are laid out,
        // holders exist and clicks reach them; run(100) lets posted work settle.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().visible();
        controllers.add(c);
        run(100);
        return c;
    }

    private static Intent next(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked so a test fails here, at the right place, when a different screen
        // was started.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView homeList(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    private static DialogFragment waitForImageDialog(AddDeviceActivity add) throws InterruptedException {
        // The image dialog appears only after the asynchronous number check, so it is polled by
        // its tag; run(100) then lets its view be created.
        waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("chooseDeviceImg") != null);
        DialogFragment images = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("chooseDeviceImg");
        run(100);
        assertNotNull(images.getView());
        return images;
    }

    /** Opens the naming screen the add screen asked for, types the name and confirms. */
    private Activity nameActivity(AddDeviceActivity add, String name) throws InterruptedException {
        Activity naming = launch(DeviceNameSetActivity.class, next(add, DeviceNameSetActivity.class)).get();
        ((EditText) naming.findViewById(R.id.et_name)).setText(name);
        naming.findViewById(R.id.tv_confirm).performClick();
        return naming;
    }

    /** Taps a button by its text, after the half second its debouncing needs between taps. */
    private static void click(Activity activity, String text) throws InterruptedException {
        // The pause before each tap lets the half-second debounce accept it even when taps follow
        // each other.
        run(500);
        find(activity.getWindow().getDecorView(), TextView.class, text).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> cls, String text) {
        // Depth-first and in child order, so the first match wins. A null text matches any view of
        // the class; with a text, cls must be a TextView type for the cast.
        if (cls.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
