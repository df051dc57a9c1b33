/*
 * Drives the quiet-mode screens under Robolectric against a Pile registered with StandIns.relay
 * and reached through the app's WebSocketHandler. Before each test the session is seeded, a Pile
 * for PILE joins the relay, and connect opens the socket and runs HomeVM's auth until CommonUtil
 * holds a socket SCM token. seed then pushes setup requests straight over that socket, using the
 * next request number and the auth token. Screens are built by hand as ActivityControllers, and
 * each move between them (start, result, return) is replayed through explicit lifecycle calls.
 * After each test the screens are closed, the socket close is awaited and the pile leaves the
 * relay.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.close;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static com.ralrerix.chargingpile.TestSupport.waitForValue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.utils.LiveDataBus;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.SocketConnectStatus;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.DeviceWiFiPwdSetActivity;
import com.ralrerix.chargingpile.ui.activity.QuietModeSetActivity;
import com.ralrerix.chargingpile.ui.vm.HomeVM;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 24: quiet mode's hotspot password and bound phones (QuietModeSetActivity, DeviceWiFiPwdSetActivity,
 * ChooseMobileDialog), over the relay to a stand-in pile the app has authenticated with.
 */
@RunWith(RobolectricTestRunner.class)
public class QuietModeTest {
    /**
     * The signed-in owner.
     */
    private static final String OWNER = "13800000001";
    /**
     * Device number of the pile: the target of every socket send, and the suffix of its hotspot
     * name, opencp_1001.
     */
    private static final String PILE = "1001";
    /**
     * Address of the phone used as a hotspot client or a bound phone.
     */
    private static final String PHONE_MAC = "AA:BB:CC:00:00:01";
    /**
     * Controllers kept newest first, so disconnect closes the top screen before those under it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * A new Pile per test, added to the relay before connecting and removed after.
     */
    private Pile pile;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Logs in by seeding, then connects to the pile through the relay and authenticates as HomeFragment does. */
    @Before
    public void connectAndAuthenticate() {
        TestSupport.freshState();
        StandIns.backend.reset();
        TestSupport.signIn(OWNER);
        // The pile must be on the relay before connect, which authenticates against PILE.
        pile = new Pile(PILE);
        StandIns.relay.add(pile);
        connect();
    }

    /** Waits for the relay's init: onOpen may run before connect() sets Connecting, so the status can miss Open. */
    private static void connect() {
        CommonUtil.getInstance().setReqCount(1); // as when the device screen closes
        // Keeps the value from before connecting, so the wait below needs a newly posted event,
        // not one left by an earlier connection.
        MutableLiveData<ConnectEvent> connected = LiveDataBus.get().with("socketConnect", ConnectEvent.class);
        ConnectEvent before = connected.getValue();
        WebSocketHandler.getInstance().connect();
        // The identity check rejects a stale event; only a new event marked as successful ends the
        // wait.
        waitFor(() -> connected.getValue() != before && connected.getValue().isSuccess());
        // Authenticates the way the app does; the reply sets the SCM token that the next line
        // polls for.
        new HomeVM().reqAuth(PILE, false);
        waitFor(() -> !CommonUtil.getInstance().getSocketScmToken().isEmpty());
    }

    @After
    public void disconnect() {
        // Screens are closed first, and the finally block still closes the socket and removes the
        // pile if closing one of them throws.
        try {
            for (ActivityController<?> c : opened) close(c);
        } finally {
            WebSocketHandler.getInstance().close();
            // Closing does not finish at once: wait for Closed, then run 200 ms so late callbacks
            // land before the pile leaves the relay.
            waitFor(() -> WebSocketHandler.getInstance().getStatus() == SocketConnectStatus.Closed);
            run(200);
            StandIns.relay.remove(pile);
        }
    }

    @Test
    public void setPasswordUnbindsPhonesAndRestarts() {
        // Binds one phone on the pile before the screen opens; seed returns once the pile lists
        // it.
        seed(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.AUP_AUTHED_CLIENT)
                .setAuthClientInfo(Ocp.ClientInfo.newBuilder().setMac(PHONE_MAC).setClientName("旧手机")), () -> pile.getAuthedClients().size() == 1);
        ActivityController<QuietModeSetActivity> quiet = openQuiet();
        // Waits until the screen shows both the bound phone's name and 12345678.
        waitFor(() -> find(root(quiet.get()), "旧手机") != null && find(root(quiet.get()), "12345678") != null);

        click(root(quiet.get()), "热点密码");
        // The password screen is started for a result, so its request intent is kept to match the
        // result to it later.
        Intent request = shadowOf(quiet.get()).getNextStartedActivity();
        assertEquals(DeviceWiFiPwdSetActivity.class.getName(), request.getComponent().getClassName());
        // Pause the caller, build the password screen, then stop the caller: the order the system
        // follows when one activity covers another.
        quiet.pause();
        ActivityController<DeviceWiFiPwdSetActivity> pwd = launch(Robolectric.buildActivity(DeviceWiFiPwdSetActivity.class, request));
        quiet.stop();
        // The hotspot name is opencp_ followed by PILE, here opencp_1001.
        assertNotNull(find(root(pwd.get()), "opencp_" + PILE));
        click(root(pwd.get()), "修改密码");
        // The warning that bound phones must be rebound is confirmed before the password field is
        // used.
        waitForValue(() -> dialogWith("修改密码后，已绑定手机需重新绑定。确定要修改密码吗？")).findViewById(R.id.tv_sure).performClick();
        run(100);
        // Eight characters pass the check, so confirming finishes the screen with its result.
        type(root(pwd.get()), "请输入8位密码", "abcd1234");
        click(root(pwd.get()), "确定");
        assertTrue(pwd.get().isFinishing());

        // The return, replayed by hand: pause the finished screen, restart the caller, deliver its
        // result code and data against the original request, then resume.
        pwd.pause();
        quiet.restart();
        shadowOf(quiet.get()).receiveResult(request, shadowOf(pwd.get()).getResultCode(), shadowOf(pwd.get()).getResultIntent());
        quiet.resume();
        close(pwd);
        // After the result, the pile has cleared its bound clients and stores the password as
        // wifi_sap_pass, and the screen offers a restart.
        Dialog restart = waitForValue(() -> dialogWith("设置SAP密码成功，重启设备可生效，是否重启设备?"));
        waitFor(() -> pile.getAuthedClients().isEmpty());
        assertEquals("abcd1234", pile.getEnv("wifi_sap_pass"));
        assertEquals("SAP密码保存成功", ShadowToast.getTextOfLatestToast());
        restart.findViewById(R.id.tv_sure).performClick();
        // Confirming the restart finishes the quiet-mode screen.
        waitFor(() -> quiet.get().isFinishing());
    }

    @Test
    public void bindPhoneTurnsOnSapFirstThenNamesAndBindsIt() {
        // Sets the pile's link mode to 0x01 first, so adding a phone must change the mode.
        seed(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.SET_SETTING)
                .setSetting(pile.getSetting().toBuilder().setLinkMode(0x01)), () -> pile.getSetting().getLinkMode() == 0x01);
        // A hotspot client with an empty name, for the chooser to offer.
        pile.addSapClient(PHONE_MAC, "");

        ActivityController<QuietModeSetActivity> first = openQuiet();
        waitFor(() -> find(root(first.get()), "12345678") != null);
        click(root(first.get()), "添加手机");
        // With mode 0x01, adding a phone first switches the pile to 0x11 and asks to restart;
        // confirming finishes the screen.
        waitForValue(() -> dialogWith("设置连接模式成功，重启设备可生效，是否重启设备?")).findViewById(R.id.tv_sure).performClick();
        waitFor(() -> first.get().isFinishing());
        assertEquals(0x11, pile.getSetting().getLinkMode());
        close(first);
        // the restart ended the pile's link: reconnect and authenticate again
        WebSocketHandler.getInstance().close();
        waitFor(() -> WebSocketHandler.getInstance().getStatus() == SocketConnectStatus.Closed);
        // connect takes a new connected event and authenticates again, so it can run a second time
        // within one test.
        connect();

        // Now that the mode is 0x11, the same button opens the phone chooser.
        ActivityController<QuietModeSetActivity> quiet = openQuiet();
        waitFor(() -> find(root(quiet.get()), "12345678") != null);
        click(root(quiet.get()), "添加手机");
        Dialog sheet = waitForValue(() -> dialogWith("选择手机"));
        waitFor(() -> find(root(sheet), PHONE_MAC) != null);
        // Choosing the client and confirming asks for a name before it is bound.
        click(root(sheet), PHONE_MAC);
        click(root(sheet), "确定");
        Dialog name = waitForValue(() -> dialogWith("修改名称"));
        type(root(name), "请输入名称", "小米");
        name.findViewById(R.id.tv_sure).performClick();
        // The chooser shows the new name; a second confirm binds the phone.
        waitFor(() -> find(root(sheet), "小米") != null);
        click(root(sheet), "确定");
        waitFor(() -> find(root(quiet.get()), "小米") != null);
        // The pile holds exactly one bound client, with the chosen address and name.
        assertEquals(List.of(Ocp.ClientInfo.newBuilder().setMac(PHONE_MAC).setClientName("小米").build()), pile.getAuthedClients());
    }

    @Test
    public void deleteBoundPhoneReloadsList() {
        seed(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.AUP_AUTHED_CLIENT)
                .setAuthClientInfo(Ocp.ClientInfo.newBuilder().setMac(PHONE_MAC).setClientName("旧手机")), () -> pile.getAuthedClients().size() == 1);
        ActivityController<QuietModeSetActivity> quiet = openQuiet();
        waitFor(() -> find(root(quiet.get()), "旧手机") != null);

        // Climbs from the name's label to the row that holds the delete control, then taps it.
        View row = find(root(quiet.get()), "旧手机");
        while (row.findViewById(R.id.ll_del) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_del).performClick();
        // The list is reloaded without the phone, and the pile has no bound clients left.
        waitFor(() -> find(root(quiet.get()), "旧手机") == null);
        assertTrue(pile.getAuthedClients().isEmpty());
    }

    @Test
    public void refusesEmptyOrShortPasswordNoPhoneAndBlankName() {
        // Built directly with an empty current password, not started from the quiet-mode screen.
        Activity pwd = launch(Robolectric.buildActivity(DeviceWiFiPwdSetActivity.class,
                new Intent().putExtra("sapName", "opencp_" + PILE).putExtra("sapPwd", ""))).get();
        // Each pair is an input and its expected refusal: empty, then four characters where eight
        // are required.
        String[][] steps = {{"", "请输入wifi密码"}, {"1234", "wifi密码不符合规则"}};
        for (String[] step : steps) {
            type(root(pwd), "请输入8位密码", step[0]);
            run(600); // the button ignores taps within 500 ms
            click(root(pwd), "确定");
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(pwd.isFinishing());
        // At this point opened holds only the password screen.
        close(opened.get(0));

        // One client, so the chooser has something to pick once its list arrives.
        pile.addSapClient(PHONE_MAC, "");
        ActivityController<QuietModeSetActivity> quiet = openQuiet();
        waitFor(() -> find(root(quiet.get()), "12345678") != null);
        click(root(quiet.get()), "添加手机");
        Dialog sheet = waitForValue(() -> dialogWith("选择手机"));
        // Confirming before anything is picked is refused.
        click(root(sheet), "确定");
        assertEquals("请选择手机", ShadowToast.getTextOfLatestToast());
        waitFor(() -> find(root(sheet), PHONE_MAC) != null);
        click(root(sheet), PHONE_MAC);
        click(root(sheet), "确定");
        Dialog name = waitForValue(() -> dialogWith("修改名称"));
        // A name of only spaces is refused: the dialog stays open and nothing is bound.
        type(root(name), "请输入名称", "  ");
        name.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        assertTrue(pile.getAuthedClients().isEmpty());
    }

    /**
     * Opens QuietModeSetActivity for PILE with isBle set to false.
     */
    private ActivityController<QuietModeSetActivity> openQuiet() {
        return launch(Robolectric.buildActivity(QuietModeSetActivity.class,
                new Intent().putExtra("deviceNo", PILE).putExtra("isBle", false)));
    }

    /** Sends a request on the authenticated socket, as the app's view models do, until the pile has applied it. */
    private static void seed(Ocp.ActionRequest.Builder request, BooleanSupplier applied) {
        // Takes the next request number and stores it, so later requests from the app continue
        // after it; a count of 1 gives seq 2.
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);
        // Carries the auth token from the earlier auth and is addressed to PILE.
        WebSocketHandler.getInstance().send(request.setSeq(seq)
                .setToken(CommonUtil.getInstance().getSocketAuthToken()).build().toByteArray(), PILE);
        waitFor(applied);
        run(100); // its answer reaches the bus before any screen observes it
    }

    private <T extends Activity> ActivityController<T> launch(ActivityController<T> c) {
        // Kept newest first, so teardown closes screens from the top down.
        opened.add(0, c);
        return c.setup().visible();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /**
     * First showing dialog with matching visible text; null lets waitForValue keep polling.
     */
    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(root(d), text) != null) return d;
        }
        return null;
    }

    /** The shown view whose text is text. */
    private static TextView find(View v, String text) {
        // Depth-first search where the first match wins; views that are not shown are skipped.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs 100 ms so work posted by the click, and any replies, are handled.
        run(100);
    }

    /** Types into the field whose hint is hint. */
    private static void type(View v, String hint, String text) {
        // Finds the field by hint whether it is shown or not; a missing hint fails with that hint
        // as the message.
        TextView field = field(v, hint);
        assertNotNull(hint, field);
        field.setText(text);
    }

    private static TextView field(View v, String hint) {
        // Checks getHint for null before contentEquals, which throws on a null argument.
        if (v instanceof TextView && ((TextView) v).getHint() != null && hint.contentEquals(((TextView) v).getHint())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = field(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
