/*
 * Drives DeviceDetailActivity against a Pile numbered 3001, registered with StandIns.relay and
 * reached over the socket or over BLE. setUp resets shared state, enables the shadow Bluetooth
 * adapter, pauses the Choreographer and clears both CommonUtil tokens before putting the pile on
 * air. open(ble) signs in, registers the device with the backend, authenticates and starts the
 * screen with the intent startAct builds, then waits for a first status. Tests then change the
 * pile or click views and wait through TestSupport.waitFor and run. tearDown closes the screen,
 * the socket and BLE, then waits until the socket is neither Open nor Closing.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.clj.fastble.BleManager;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.SocketConnectStatus;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.activity.QuietModeSetActivity;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device screen, part A (jobs 12-15): live status, start/stop, charge modes, timer charging and
 * quiet-mode entry, with a pile stand-in reached over the socket relay or over BLE.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    /**
     * Account that open() signs in and registers the device under.
     */
    private static final String MOBILE = "13800000012";

    /**
     * New each test; tests change its status, environment values and phases, and read back its
     * orders, reboots and pongs.
     */
    private Pile pile;
    /**
     * Set by open() and replaced when chargeModes reopens the screen; tearDown destroys whichever
     * is current.
     */
    private ActivityController<DeviceDetailActivity> controller;
    /**
     * Rebound whenever the controller changes, because a new activity has its own ViewModel store.
     */
    private DeviceDetailVM vm;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshState();
        StandIns.start();
        StandIns.backend.reset();
        // BLE connections are tried only through this adapter, so it is switched on for every
        // test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // frames follow the looper clock, so the timer circle's 1.5 h animation doesn't run to its end at once
        ShadowChoreographer.setPaused(true);
        // CommonUtil.getInstance() is shared across tests, so the BLE and socket tokens from an
        // earlier test are reset here.
        CommonUtil.getInstance().setBleScmToken("");
        CommonUtil.getInstance().setSocketScmToken("");
        pile = new Pile("3001");
        pile.onAir();
        StandIns.relay.add(pile);
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test failed before open() assigned it; finish() comes before the lifecycle
        // teardown.
        if (controller != null) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        // Both links are shut before the pile leaves the relay. The wait plus 500 ms keeps a
        // closing socket from reaching the next test.
        WebSocketHandler.getInstance().close();
        BleManager.getInstance().destroy();
        pile.offAir();
        StandIns.relay.remove(pile);
        waitFor("socket closed", () -> WebSocketHandler.getInstance().getStatus() != SocketConnectStatus.Open
                && WebSocketHandler.getInstance().getStatus() != SocketConnectStatus.Closing);
        run(500);
    }

    @Test
    public void liveStatusOverSocket() throws Exception {
        // false selects the socket path: open() marks the device online with the backend.
        Activity act = open(false);
        // connector info, then time sync: the readings of a plugged-in, idle pile
        assertEquals("已连接", text(act, R.id.tv_small_state));
        assertTrue(((ImageView) act.findViewById(R.id.iv_center_state)).getDrawable() instanceof APNGDrawable);
        assertEquals("230.0", switcherText(act, R.id.text_switcher_volt));
        assertEquals("0.0", switcherText(act, R.id.text_switcher_electricity));
        assertEquals(View.GONE, act.findViewById(R.id.bottom_indicator_volt).getVisibility());
        assertEquals("0.0", text(act, R.id.tv_power_val));
        assertEquals("30", text(act, R.id.tv_temperature_val));
        assertEquals("9", text(act, R.id.tv_CP_val));
        assertEquals("32", text(act, R.id.tv_PWM_val));
        // Read through the label's row, because the value view is found by its neighbour's text,
        // not by id.
        assertEquals("0.0", valueBeside(act, "本次充电"));

        // the 4 s poll shows what the pile reports: the vehicle was unplugged
        pile.setStatus(Ocp.ConnectorState.CONNECTOR_STATE_AVAILABLE);
        waitFor("unplugged shown", () -> "待机中".equals(text(act, R.id.tv_small_state)));
        run(20); // the bound readings show on the next frame
        assertEquals("12", text(act, R.id.tv_CP_val));

        // The pile counts pongs, so exactly one proves the screen answered this single ping.
        pile.ping();
        waitFor("pong", () -> pile.getPongs() == 1);
    }

    @Test
    public void liveStatusOverBleCyclesThreePhases() throws Exception {
        // Phase voltages are given in tenths: 2301 is shown as 230.1, 2315 as 231.5 and 2298 as
        // 229.8. Three phases make the volt indicator visible, whereas it stays GONE in the
        // single-phase socket test.
        pile.setThreePhase(2301, 2315, 2298);
        Activity act = open(true);
        assertEquals("已连接", text(act, R.id.tv_small_state));
        assertEquals(View.VISIBLE, act.findViewById(R.id.bottom_indicator_volt).getVisibility());
        Set<String> volts = new HashSet<>();
        // Every check during the wait adds the volt shown at that moment; the wait ends once three
        // different values have been seen.
        waitFor("the three phases cycle", () -> {
            volts.add(switcherText(act, R.id.text_switcher_volt));
            return volts.size() == 3;
        });
        assertTrue(volts.toString(), volts.contains("230.1") && volts.contains("231.5") && volts.contains("229.8"));

        pile.setStatus(Ocp.ConnectorState.CONNECTOR_STATE_AVAILABLE);
        waitFor("unplugged shown", () -> "待机中".equals(text(act, R.id.tv_small_state)));

        pile.ping();
        waitFor("pong", () -> pile.getPongs() == 1);
    }

    @Test
    public void startAndStopCharging() throws Exception {
        Activity act = open(true);
        // Wall-clock time of the start, used below to wait only the part of the 5 s not yet
        // elapsed.
        long clicked = System.currentTimeMillis();
        act.findViewById(R.id.iv_center_state).performClick();
        waitFor("charging", () -> "充电中".equals(text(act, R.id.tv_small_state)));
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        waitFor("charging readings", () -> "16.0".equals(switcherText(act, R.id.text_switcher_electricity)));
        run(20); // the bound readings show on the next frame
        assertEquals("3.7", text(act, R.id.tv_power_val));
        assertEquals("38", text(act, R.id.tv_temperature_val));
        assertEquals("6", text(act, R.id.tv_CP_val));

        // the next command is taken 5 s after the last: stop
        run(Math.max(0, 5100 - (System.currentTimeMillis() - clicked)));
        act.findViewById(R.id.iv_center_state).performClick();
        waitFor("finished", () -> "停止成功".equals(ShadowToast.getTextOfLatestToast()));
        // The finished state shows right after the stop toast, then gives way to the connected
        // state. The pile records a single order.
        assertEquals("充电完成", text(act, R.id.tv_small_state));
        waitFor("connected again", () -> "已连接".equals(text(act, R.id.tv_small_state)));
        assertEquals(1, pile.getOrders().size());
    }

    @Test
    public void controlRefusals() throws Exception {
        Activity act = open(true);
        View centre = act.findViewById(R.id.iv_center_state);

        pile.setStatus(Ocp.ConnectorState.CONNECTOR_STATE_AVAILABLE);
        waitFor("unplugged shown", () -> "待机中".equals(text(act, R.id.tv_small_state)));
        // An unplugged pile refuses at once with a toast; nothing needs waiting for.
        centre.performClick();
        assertEquals("请插枪", ShadowToast.getTextOfLatestToast());

        // a start while the mode tab's requests are queued sends nothing
        pile.setStatus(Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED);
        waitFor("plugged shown", () -> "已连接".equals(text(act, R.id.tv_small_state)));
        act.findViewById(R.id.rb_mode).performClick();
        centre.performClick();
        waitFor("mode tab loaded", () -> "1.1".equals(vm.version.get()));
        // After the mode tab's version has loaded, the pile is still only CONNECTED, so the start
        // click made while the tab's requests were queued sent nothing.
        assertEquals(Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED, pile.getStatus());

        // scheduling while charging
        centre.performClick();
        waitFor("charging reported", () -> "16.0".equals(switcherText(act, R.id.text_switcher_electricity)));
        startCancel(act).performClick();
        // The schedule button is refused with a toast while charging, and the pile keeps charging.
        assertEquals("请先结束充电", ShadowToast.getTextOfLatestToast());
        assertEquals(Ocp.ConnectorState.CONNECTOR_STATE_CHARGING, pile.getStatus());
    }

    @Test
    public void chargeModes() throws Exception {
        // A bound phone makes hasAuthedClients true, which sends quiet mode down the restart path
        // instead of opening QuietModeSetActivity.
        pile.addAuthedClient("AA:BB:CC:DD:EE:01", "phone");
        Activity act = open(true);
        act.findViewById(R.id.rb_mode).performClick();
        waitFor("mode loaded", () -> Boolean.TRUE.equals(vm.checkAppMode.get()) && Boolean.TRUE.equals(vm.hasAuthedClients.get()));

        // Button 2 writes charge_mode 2. The wait also requires the model's plug flag, so the
        // screen reflects the pile's value.
        mode(act, 2).performClick();
        waitFor("plug-and-charge", () -> "2".equals(pile.getEnv("charge_mode")) && Boolean.TRUE.equals(vm.checkPlugMode.get()));
        mode(act, 1).performClick();
        waitFor("APP mode, authorised charging", () -> Boolean.TRUE.equals(vm.checkAppMode.get()));
        assertEquals("1", pile.getEnv("charge_mode"));
        // Returning to APP mode also turns on the pile's authorised charging setting.
        assertTrue(pile.getSetting().getAuthCharge());
        mode(act, 3).performClick();
        waitFor("timer mode", () -> "3".equals(pile.getEnv("charge_mode")) && Boolean.TRUE.equals(vm.checkTimerMode.get()));

        // quiet mode with a bound phone: SET_ENV, SAP link mode, restart
        mode(act, 4).performClick();
        // Quiet mode asks for confirmation first; confirming sends the settings and the restart.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("quiet mode, restart", () -> pile.getReboots() == 1);
        assertEquals("4", pile.getEnv("charge_mode"));
        assertEquals(true, vm.checkQuietMode.get());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("正在重启.."));
        // the restart drops the BLE link, which closes the screen
        waitFor("screen closed", act::isFinishing);

        // leaving quiet mode is confirmed, clears the SAP bit and restarts again
        controller.pause().stop().destroy();
        controller = TestSupport.openDevice(StandIns.backend.device(pile.getNumber()), pile, true);
        Activity again = controller.get();
        vm = new ViewModelProvider(controller.get()).get(DeviceDetailVM.class);
        again.findViewById(R.id.rb_mode).performClick();
        waitFor("quiet mode loaded", () -> Boolean.TRUE.equals(vm.checkQuietMode.get()));
        mode(again, 3).performClick(); // timer mode also leaves quiet mode: confirmed first
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("关闭无感充电功能需要重启设备"));
        // Cancel dismisses the dialog; the pile's reboots stay at one, as the next wait for two
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        mode(again, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("APP mode, restart", () -> pile.getReboots() == 2);
        assertEquals("1", pile.getEnv("charge_mode"));
        // Only the 0x10 bit of the link mode is checked, and it must be clear after leaving quiet
        // mode.
        assertEquals(0, pile.getSetting().getLinkMode() & 0x10);
        assertEquals(true, vm.checkAppMode.get());
        waitFor("screen closed again", again::isFinishing);
    }

    @Test
    public void timerCharging() throws Exception {
        Activity act = open(false);
        act.findViewById(R.id.rb_mode).performClick();
        waitFor("mode loaded", () -> Boolean.TRUE.equals(vm.checkAppMode.get()));
        mode(act, 3).performClick();
        waitFor("timer mode", () -> Boolean.TRUE.equals(vm.checkTimerMode.get()));

        ((WheelView) act.findViewById(R.id.wheel_hour)).setValue(1);
        ((WheelView) act.findViewById(R.id.wheel_min)).setValue(30);
        startCancel(act).performClick();
        waitFor("scheduled", () -> pile.getStatus() == Ocp.ConnectorState.CONNECTOR_STATE_RESERVE
                && !pile.getEnv("timer").isEmpty());
        String[] timer = pile.getEnv("timer").split(",");
        assertEquals(90 * 60, Integer.parseInt(timer[1]) - Integer.parseInt(timer[0]), 2);
        assertEquals("预约中", text(act, R.id.tv_small_state));
        // 1.5 s after scheduling, the countdown in tv_mode has dropped below 01:30:00.
        run(1500);
        String left = text(act, R.id.tv_mode);
        assertTrue(left, left.startsWith("01:29:"));

        // APP mode is refused with a toast while a schedule is pending.
        mode(act, 1).performClick();
        assertEquals("请先取消预约充电", ShadowToast.getTextOfLatestToast());

        // cancelling needs the pile's 24 seen by a poll; then the timer is cleared and APP mode returns
        run(4500);
        startCancel(act).performClick();
        waitFor("cancelled", () -> "定时充电取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("定时充电", text(act, R.id.tv_mode));
        // After cancelling, the pile's timer value is empty and charge_mode is back to 1; the pile
        // leaves RESERVE for CONNECTED.
        waitFor("timer cleared, APP mode", () -> "".equals(pile.getEnv("timer")) && "1".equals(pile.getEnv("charge_mode")));
        assertEquals(Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED, pile.getStatus());
    }

    @Test
    public void restoredScheduleRingEndsWithTheSchedule() throws Exception {
        Activity act = open(true);
        // Seconds, matching the pile's timer format. The window runs from 50 s ago to 5 s ahead,
        // so run(6000) passes its end.
        long now = System.currentTimeMillis() / 1000;
        pile.setEnv("charge_mode", "3");
        pile.setEnv("timer", (now - 50) + "," + (now + 5)); // 50 s of 55 gone
        act.findViewById(R.id.rb_mode).performClick();
        waitFor("schedule restored", () -> Boolean.TRUE.equals(vm.enableTimer.get()));
        run(6000);
        assertEquals(false, vm.enableTimer.get()); // the ring has run out
    }

    @Test
    public void timerModeWithoutScheduleFallsBackToAppModeAndKeepsPolling() throws Exception {
        // Timer mode is set before the screen opens, with no timer value written here. Opening the
        // tab puts the pile back in APP mode, and the unplug still being shown proves status
        // polling did not stop.
        pile.setEnv("charge_mode", "3");
        Activity act = open(true);
        act.findViewById(R.id.rb_mode).performClick();
        waitFor("back to APP mode", () -> "1".equals(pile.getEnv("charge_mode")) && Boolean.TRUE.equals(vm.checkAppMode.get()));
        pile.setStatus(Ocp.ConnectorState.CONNECTOR_STATE_AVAILABLE);
        waitFor("still polled", () -> "待机中".equals(text(act, R.id.tv_small_state)));
    }

    @Test
    public void quietModeWithoutBoundPhoneOpensQuietSetting() throws Exception {
        // No authorised client is added, so confirming quiet mode opens the quiet-mode settings
        // screen with the device number and the BLE flag. The pile stays in APP mode.
        Activity act = open(true);
        act.findViewById(R.id.rb_mode).performClick();
        waitFor("mode loaded", () -> Boolean.TRUE.equals(vm.checkAppMode.get()));
        mode(act, 4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(QuietModeSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pile.getNumber(), next.getStringExtra("deviceNo"));
        assertTrue(next.getBooleanExtra("isBle", false));
        assertEquals("1", pile.getEnv("charge_mode"));
    }

    /**
     * Logs in, connects and authenticates as HomeFragment does (TestSupport.authenticate), then
     * opens the device screen with startAct's intent and waits for its first status.
     */
    private DeviceDetailActivity open(boolean ble) throws Exception {
        // The backend marks the device online only for the socket path, so a BLE test cannot fall
        // back to the relay.
        TestSupport.signIn(MOBILE);
        StandIns.backend.addDevice(MOBILE, pile.getNumber(), "车库", 1);
        StandIns.backend.setOnline(pile.getNumber(), !ble);
        DeviceInfo device = convert(StandIns.backend.device(pile.getNumber()), DeviceInfo.class);
        TestSupport.authenticate(device, pile, ble);

        // startAct needs an Activity to start from. The intent it starts is taken from the plain
        // host's shadow, so the screen gets exactly the extras startAct builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDetailActivity.startAct(host, device, ble);
        controller = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        DeviceDetailActivity act = controller.get();
        vm = new ViewModelProvider(act).get(DeviceDetailVM.class);
        // Waits until the state text differs from 未连接 and the power value is non-empty, so the
        // first status has been bound.
        waitFor("status shown", () -> !"未连接".equals(text(act, R.id.tv_small_state)) && !text(act, R.id.tv_power_val).isEmpty());
        return act;
    }

    /**
     * A JSON round trip through Gson copies every field whose name matches into the target type.
     */
    private static <T> T convert(Object o, Class<T> type) {
        return new Gson().fromJson(new Gson().toJson(o), type);
    }

    /** Mode button 1-4 in the mode tab's selector. */
    private static View mode(Activity act, int mode) {
        // Mode 1 is child 0 and mode 4 is child 3 of the selector.
        return ((ViewGroup) act.findViewById(R.id.rg_mode_selector)).getChildAt(mode - 1);
    }

    /** The timer's start/cancel button, just above the mode selector. */
    private static View startCancel(Activity act) {
        View selector = act.findViewById(R.id.rg_mode_selector);
        ViewGroup parent = (ViewGroup) selector.getParent();
        // Relies on layout order: the button is the selector's preceding sibling in the same
        // parent.
        return parent.getChildAt(parent.indexOfChild(selector) - 1);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String switcherText(Activity act, int id) {
        return ((TextView) ((TextSwitcher) act.findViewById(id)).getCurrentView()).getText().toString();
    }

    /** The value shown next to a label. */
    private static String valueBeside(Activity act, String label) {
        ArrayList<View> found = new ArrayList<>();
        act.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The first view bearing the label decides the row, and the value must be the row's second
        // child.
        ViewGroup row = (ViewGroup) found.get(0).getParent();
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /**
     * Breadth-first: the list grows while it is walked, and every TextView's text is appended
     * without separators, so callers test with contains().
     */
    private static String dialogText(Dialog dialog) {
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView) text.append(((TextView) v).getText());
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return text.toString();
    }
}
