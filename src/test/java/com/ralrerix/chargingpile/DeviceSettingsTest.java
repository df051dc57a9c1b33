package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.find;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.SocketConnectStatus;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.standin.Backend;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.activity.DeviceNameSetActivity;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.view.OTADialog;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J17-J23 on the device screen's settings panel: output current, PE detection, rename, image, SIM
 * ICCID sync, firmware check and OTA, unbind; and their refusals and failures.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private static final String MOBILE = "13800000017";
    private static final String NUMBER = "1701";

    private Pile pile;
    private Backend.Device device;
    private ActivityController<DeviceDetailActivity> screen;
    private Intent nameRequest;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshState();
        StandIns.start();
        StandIns.backend.reset();
        TestSupport.signIn(MOBILE);
        device = StandIns.backend.addDevice(MOBILE, NUMBER, "车库", 1);
        StandIns.backend.setOnline(NUMBER, true);
        pile = new Pile(NUMBER);
        pile.onAir();
        StandIns.relay.add(pile);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        TestSupport.closeDevice(screen, pile);
    }

    /** J17: 输出电流 → picker 32A → SET_SETTING; the pile keeps it and the row shows it. */
    @Test
    public void outputCurrent() throws Exception {
        View settings = openSettings(false);
        waitFor(() -> "16A".equals(value(settings, "输出电流")));

        row(settings, "输出电流").performClick();
        run(300);
        screen.recreate(); // the phone is turned: the picker comes back on the new screen
        run(300);
        DialogFragment picker = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("ElectricitySetDialog");
        ((WheelView) picker.requireView().findViewById(R.id.wheel_option)).setValue(4);
        picker.requireView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> pile.getSetting().getOutputCurrent() == Ocp.CurrentLevel.CURRENT_32A);
        assertEquals("32A", value(screen.get().findViewById(R.id.layout_setting), "输出电流"));
    }

    /** J18: PE检测 → warning → 确定 (the right-hand button) turns detection off, and again on. */
    @Test
    public void peDetection() throws Exception {
        View settings = openSettings(true);
        waitFor(() -> "v1.1".equals(value(settings, "版本号")));

        for (boolean noCheck : new boolean[]{true, false}) {
            run(500);
            ((ViewGroup) row(settings, "PE检测")).getChildAt(1).performClick();
            commonDialog().findViewById(R.id.tv_cancel).performClick();
            waitFor(() -> pile.getSetting().getNoCheckPe() == noCheck);
        }
    }

    /** J19: 设备名称 → DeviceNameSetActivity → device/updateDeviceConfig; the row shows the new name. */
    @Test
    public void rename() throws Exception {
        View settings = openSettings(false);
        Activity nameScreen = nameScreen();
        ((EditText) nameScreen.findViewById(R.id.et_name)).setText("客厅");
        nameScreen.findViewById(R.id.tv_confirm).performClick();
        returnResult(nameScreen);
        waitFor(() -> "客厅".equals(StandIns.backend.device(NUMBER).name));
        run(200);
        assertEquals("客厅", value(settings, "设备名称"));
    }

    /** J20: 设备图片 → ChooseDeviceImgDialog, the third picture → device/updateDeviceConfig icon 3. */
    @Test
    public void image() throws Exception {
        View settings = openSettings(false);
        row(settings, "设备图片").performClick();
        run(300);
        View dialog = screen.get().getSupportFragmentManager().findFragmentByTag("chooseDeviceImg").requireView();
        RecyclerView images = dialog.findViewById(R.id.recycler_view);
        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> StandIns.backend.device(NUMBER).image == 3);
    }

    /** J22: opening the settings asks the pile for its ICCID, shows it and syncs it to the backend. */
    @Test
    public void simIccidSync() throws Exception {
        pile.setIccid("89860000000000001701");
        View settings = openSettings(true);
        waitFor(() -> "89860000000000001701".equals(StandIns.backend.device(NUMBER).iccid));
        assertEquals("89860000000000001701", value(settings, "SIM卡"));
    }

    /**
     * J21: 固件升级 finds 1.2 on the backend; confirming downloads it and uploads it in parts with
     * OTADialog's progress; after the pile's power cycle the screen shows v1.2, which is the latest.
     */
    @Test
    public void firmwareCheckAndOta() throws Exception {
        byte[] rom = new byte[10000];
        new Random(1).nextBytes(rom);
        StandIns.backend.setRomUpdate("1.2", rom);
        View settings = openSettings(false);
        waitFor(() -> "v1.1".equals(value(settings, "版本号")));

        row(settings, "固件升级").performClick();
        waitFor(() -> commonDialog() != null);
        assertEquals("检测到当前版本为1.1,发现新版本v1.2,是否升级?", title(commonDialog()));
        commonDialog().findViewById(R.id.tv_sure).performClick();
        int[] progress = new int[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof OTADialog && d.isShowing()) {
                    int p = ((ProgressBar) d.findViewById(R.id.progress)).getProgress();
                    if (p > 50 && p < 100) progress[0] = p;
                }
            }
            return commonDialog() != null;
        });
        assertEquals("升级完成！需要断电重启生效，请手动重启", title(commonDialog()));
        assertTrue(progress[0] > 50);
        assertEquals("1.1", pile.getRomVersion());
        commonDialog().findViewById(R.id.tv_sure).performClick();

        pile.reboot();
        assertEquals("1.2", pile.getRomVersion());
        // the power cycle ends the relayed link, which closes the screen
        waitFor(() -> screen.get().isFinishing());
        screen.pause().stop().destroy();
        screen = null;
        View again = openSettings(false);
        waitFor(() -> "v1.2".equals(value(again, "版本号")));
        row(again, "固件升级").performClick();
        waitFor(() -> commonDialog() != null);
        assertEquals("检测到当前版本为1.2,已经是最新版本了", title(commonDialog()));
    }

    /** J23: 解除绑定 → confirm → device/delDevice, the socket is closed and the screen closes. */
    @Test
    public void unbind() throws Exception {
        View settings = openSettings(false);
        find(settings, "解除绑定").performClick();
        commonDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> screen.get().isFinishing());
        assertNull(StandIns.backend.device(NUMBER));
        assertEquals(SocketConnectStatus.Closed, WebSocketHandler.getInstance().getStatus());
    }

    /**
     * Refusals and failures: a blank name is refused; 取消 in the PE warning sends nothing; a ROM
     * that can't be downloaded fails the upgrade; an unbind the backend refuses keeps the screen.
     */
    @Test
    public void refusalsAndFailures() throws Exception {
        StandIns.backend.setRomUpdate("1.2", new byte[0]);
        View settings = openSettings(false);
        waitFor(() -> "v1.1".equals(value(settings, "版本号")));

        Activity nameScreen = nameScreen();
        ((EditText) nameScreen.findViewById(R.id.et_name)).setText("  ");
        nameScreen.findViewById(R.id.tv_confirm).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nameScreen.isFinishing());

        ((ViewGroup) row(settings, "PE检测")).getChildAt(1).performClick();
        commonDialog().findViewById(R.id.tv_sure).performClick();
        run(1000);
        assertFalse(pile.getSetting().getNoCheckPe());

        row(settings, "固件升级").performClick();
        waitFor(() -> commonDialog() != null);
        commonDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "升级失败".equals(ShadowToast.getTextOfLatestToast()));

        StandIns.backend.reset();
        StandIns.backend.addDevice(MOBILE, NUMBER, "车库", 1);
        DataRepository.instance().setToken(StandIns.backend.login(MOBILE));
        find(settings, "解除绑定").performClick();
        commonDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        run(500);
        assertFalse(screen.get().isFinishing());
    }

    /** Taps 设备名称 and opens the DeviceNameSetActivity it asks for. */
    private Activity nameScreen() {
        row(screen.get().findViewById(R.id.layout_setting), "设备名称").performClick();
        nameRequest = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DeviceNameSetActivity.class, nameRequest).setup().get();
    }

    /** Hands the name screen's result back to the device screen. */
    private void returnResult(Activity from) {
        shadowOf(screen.get()).receiveResult(nameRequest, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static CommonDialog commonDialog() {
        CommonDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing()) last = (CommonDialog) d;
        }
        return last;
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The row of a caption in the settings panel, and the value shown beside it. */
    private static View row(View panel, String caption) {
        return (View) find(panel, caption).getParent();
    }

    private static String value(View panel, String caption) {
        return ((TextView) ((ViewGroup) row(panel, caption)).getChildAt(1)).getText().toString();
    }

    /** Opens the device screen (see open) and its 设置 tab. */
    private View openSettings(boolean ble) throws Exception {
        DeviceDetailActivity act = open(ble);
        act.findViewById(R.id.rb_setting).performClick();
        run(300);
        return act.findViewById(R.id.layout_setting);
    }

    /** Opens the device screen over BLE or the socket (see TestSupport.openDevice). */
    private DeviceDetailActivity open(boolean ble) {
        screen = TestSupport.openDevice(device, pile, ble);
        return screen.get();
    }
}
