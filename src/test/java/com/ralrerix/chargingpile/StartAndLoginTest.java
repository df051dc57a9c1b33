/*
 * Drives the app's start, login, phone binding and logout screens under Robolectric against
 * StandIns.backend, and checks the toasts, the started intents and what DataRepository holds. Each
 * activity is opened through open, which records its controller so tearDown can end it. started
 * takes the next intent an activity launched and checks its target, and tests often open that same
 * intent as the following screen. Most views are found by hint or by visible text through
 * TestSupport.find, so a changed label or hint breaks the lookup before any assertion runs.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.idle;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.kunminx.architecture.utils.LiveDataBus;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.BindPhoneActivity;
import com.ralrerix.chargingpile.ui.activity.LoginActivity;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity;
import com.ralrerix.chargingpile.ui.activity.StartActivity;
import com.ralrerix.chargingpile.ui.activity.WebViewActivity;
import com.ralrerix.chargingpile.wxapi.WeChatInfo;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1-5, 7 and 30: the start (splash, agreement, routing), SMS code and login, binding a phone,
 * logging out and the logout on a 401, through the app's screens against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Eleven digits, so it passes the login screen's format check that rejects the seven-digit
     * "1380000".
     */
    private static final String PHONE = "13800000001";
    /**
     * Every controller open creates, in order, so tearDown can end the screens a test left behind.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears the LiveDataBus channels before anything posts, so a value left from an earlier
        // test cannot reach this test's screens.
        TestSupport.freshState();
        StandIns.start();
        // Drops whatever users, tokens and SMS codes earlier tests left in the backend, so
        // lastSmsCode starts out null.
        StandIns.backend.reset();
        // A fresh install: the store and the session holder are static and read once, so let them
        // read this test's empty preferences again.
        forget(MMKV.class, "sDefault");
        forget(DataRepository.class, "mInstance");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // A screen that only called finish is still alive here, so it gets paused, stopped and
            // destroyed too; ones already destroyed are skipped, because pausing them again would
            // fail.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void firstStartShowsTheAgreementAndAgreeingOpensLogin() {
        StartActivity start = open(StartActivity.class, null);
        View dialog = agreement(start);
        // Until the user answers the dialog, the splash must not launch anything.
        assertNull(shadowOf(start).peekNextStartedActivity());

        dialog.findViewById(R.id.tv_yes).performClick();
        started(start, LoginActivity.class);
        assertTrue(start.isFinishing());
        // Agreeing is recorded, so this instance now reports a later start.
        assertFalse(DataRepository.instance().isFirstInstall());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        StartActivity start = open(StartActivity.class, null);
        agreement(start).findViewById(R.id.tv_no).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).peekNextStartedActivity());
        // Refusing finishes the splash without recording anything, so the flag stays true.
        assertTrue(DataRepository.instance().isFirstInstall());
    }

    @Test
    public void agreementLinksOpenTheWebView() {
        StartActivity start = open(StartActivity.class, null);
        TextView content = agreement(start).findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The test expects exactly two links, the first being the user agreement and the second
        // the privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] expected = {
                {"《用户服务协议》", "用户协议", StandIns.backend.baseUrl() + "index/user_agreement"},
                {"《隐私政策》", "隐私政策", StandIns.backend.baseUrl() + "index/privacy_agreement"}};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // Each span must cover exactly the bracketed title, so the text the user taps is the
            // link.
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            // The intent the span started is opened as a real WebViewActivity, so its extras set
            // the title and the URL.
            WebViewActivity web = open(WebViewActivity.class, started(start, WebViewActivity.class));
            assertEquals(expected[i][1], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // The page is the backend's base URL plus the agreement path, for example baseUrl() +
            // "index/privacy_agreement".
            assertEquals(expected[i][2], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void laterStartsGoToLoginOrMainByTheStoredTokenAndUser() {
        DataRepository repo = DataRepository.instance();
        // Marks the agreement as already accepted, so the splash routes straight away instead of
        // showing the dialog.
        repo.changeFirstInstall();
        // With no token stored, the route is the login screen.
        assertEquals(LoginActivity.class.getName(), routeFromStart());
        repo.setToken(StandIns.backend.login(PHONE));
        repo.setLocalUser(user(PHONE));
        // A valid token together with a stored user sends the start to the main screen.
        assertEquals(MainActivity.class.getName(), routeFromStart());
        // No log line the run has produced so far may contain the token.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(repo.getToken()));
        repo.setLocalUser(user("")); // a WeChat user who has not bound a phone yet
        // The token is still valid here, so only the empty mobile sends this start back to login.
        assertEquals(LoginActivity.class.getName(), routeFromStart());
    }

    @Test
    public void smsCodeRequestStartsTheSixtySecondCountdown() {
        LoginActivity login = open(LoginActivity.class, null);
        field(login, "请输入手机号").setText(PHONE);
        TextView send = button(login, "获取短信码");
        send.performClick();
        // waitFor runs the looper in 10 ms steps while the backend answers over its socket,
        // stopping as soon as the success toast shows.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(StandIns.backend.lastSmsCode(PHONE));
        idle(100);
        // The label is the seconds left followed by 秒, for example "59秒".
        int left = Integer.parseInt(send.getText().toString().replace("秒", "")); // 60 s less the ms gone by: 59
        // Either value is accepted, because the real time spent waiting for the reply may or may
        // not have used up a whole second.
        assertTrue(left == 59 || left == 60);
        assertFalse(send.isClickable());
        idle(10_000);
        // Ten more seconds of app time take exactly ten off the label, for example 59 becomes
        // "49秒".
        assertEquals((left - 10) + "秒", send.getText().toString());
        idle(50_000);
        // After about 60 s of app time in all, the countdown has ended and the label changes to a
        // different text than the one button() looked up, which is why the test keeps the
        // reference.
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void smsLoginWithTheRightCodeOpensTheMainScreen() {
        LoginActivity login = open(LoginActivity.class, null);
        field(login, "请输入手机号").setText(PHONE);
        button(login, "获取短信码").performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = StandIns.backend.lastSmsCode(PHONE);
        // The first CheckBox in the tree is the consent box the last input check demands.
        find(login, v -> v instanceof CheckBox).performClick();
        TextView codeField = field(login, "请输入短信验证码");
        TextView submit = button(login, "登录");

        // Picks a six-digit code that is certain to differ from the real one, even when the real
        // code happens to be "000000".
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        submit.performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must keep the user on the login screen.
        assertNull(shadowOf(login).peekNextStartedActivity());

        codeField.setText(code);
        idle(600); // the button takes one click per 500 ms
        submit.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The stored token must be one the backend itself issued and still accepts.
        assertTrue(StandIns.backend.isValidToken(DataRepository.instance().getToken()));
        assertEquals(PHONE, DataRepository.instance().getLocalUser().getMobile());
    }

    @Test
    public void loginScreenChecksItsInputsInOrderBeforeAskingTheBackend() {
        LoginActivity login = open(LoginActivity.class, null);
        TextView phone = field(login, "请输入手机号");
        TextView send = button(login, "获取短信码");
        TextView submit = button(login, "登录");
        // The rows run from the first check to the last, so each row passes every check before the
        // one it is meant to fail.
        String[][] steps = { // phone, code, toast of 获取短信码 (null: not clicked), toast of 登录
                {"", "", "请输入手机号", "输入手机号"},
                {"1380000", "", "手机号格式不对", "手机号格式不对"},
                {PHONE, "", null, "请输入短信验证码"},
                {PHONE, "123456", null, "请同意用户协议和隐私政策"}};
        for (String[] s : steps) {
            phone.setText(s[0]);
            // The code field is looked up again for every row rather than held once.
            field(login, "请输入短信验证码").setText(s[1]);
            if (s[2] != null) {
                send.performClick();
                assertEquals(s[2], ShadowToast.getTextOfLatestToast());
            }
            // Advances past the debounce, so the click on 登录 is not swallowed by the one just
            // before it.
            idle(600);
            submit.performClick();
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        idle(1000);
        // Neither failed send nor any row without a send may have reached the backend, so it holds
        // no code for PHONE.
        assertNull(StandIns.backend.lastSmsCode(PHONE));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void userWithoutMobileBindsAPhoneAndReachesMain() {
        LoginActivity login = open(LoginActivity.class, null);
        // What WXEntryActivity posts after WeChat's code exchange; the backend makes the user
        // without a mobile.
        LiveDataBus.get().with("wxLogin", WeChatInfo.class)
                .postValue(new Gson().fromJson("{\"openid\":\"openid_wx_user\"}", WeChatInfo.class));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        // The started intent is opened as the bind screen, carrying whatever the login screen put
        // in it.
        BindPhoneActivity bind = open(BindPhoneActivity.class, started(login, BindPhoneActivity.class));

        field(bind, "请输入手机号").setText(PHONE);
        button(bind, "获取短信码").performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        field(bind, "请输入短信验证码").setText(StandIns.backend.lastSmsCode(PHONE));
        button(bind, "绑定").performClick();
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        started(bind, MainActivity.class);
        // Binding finishes both the bind screen and the login screen left under it.
        assertTrue(login.isFinishing() && bind.isFinishing());
        assertEquals(PHONE, DataRepository.instance().getLocalUser().getMobile());
        // The phone number is written to the backend's record for that openid, not only to the
        // local user.
        assertEquals(PHONE, StandIns.backend.userByOpenid("openid_wx_user").mobile);
    }

    @Test
    public void logoutFromAccountManagementClearsTheSession() throws Exception {
        // Stores a session for PHONE directly, skipping the login screens.
        DataRepository.instance().setToken(StandIns.backend.login(PHONE));
        DataRepository.instance().setLocalUser(user(PHONE));
        MyAccountManageActivity account = open(MyAccountManageActivity.class, null);
        button(account, "退出登录").performClick();
        started(account, LoginActivity.class);
        assertTrue(account.isFinishing());
        forget(DataRepository.class, "mInstance"); // read back what is stored
        // The logout leaves an empty string as the token, not null.
        assertEquals("", DataRepository.instance().getToken());
        assertNull(DataRepository.instance().getLocalUser());
    }

    @Test
    public void a401ReplyLogsOut() {
        DataRepository.instance().setToken(StandIns.backend.login(PHONE));
        DataRepository.instance().setLocalUser(user(PHONE));
        // Resetting the backend drops every token it issued, so the stored one gets the 401 reply.
        StandIns.backend.reset(); // the token is no longer valid
        MainActivity main = open(MainActivity.class, null); // its device list asks with the token
        // The app's toast for an expired session.
        waitFor(() -> "请登录后操作".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isFinishing());
        started(main, LoginActivity.class);
        // The 401 clears both the token and the user, just as a logout does.
        assertEquals("", DataRepository.instance().getToken());
        assertNull(DataRepository.instance().getLocalUser());
    }

    private String routeFromStart() {
        StartActivity start = open(StartActivity.class, null);
        // The splash finishes when it routes, so this wait works as the signal that a route was
        // taken.
        waitFor(start::isFinishing);
        // getNextStartedActivity takes the intent off the queue, so each call of this method reads
        // only its own splash's launch.
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the splash to show the agreement dialog and returns its view. */
    private static View agreement(StartActivity start) {
        waitFor(() -> {
            Fragment f = start.getSupportFragmentManager().findFragmentByTag("appAgreementDialog");
            return f != null && f.getView() != null;
        });
        // Looked up again after the wait, because the waiting lambda cannot hand the fragment
        // back.
        return start.getSupportFragmentManager().findFragmentByTag("appAgreementDialog").getView();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent gives the activity a default launch intent; setup() takes it through
        // create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Takes the intent off the activity's queue, so a second call returns the next launch or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static TextView field(Activity a, String hint) {
        // String.valueOf turns a missing hint into the text "null", so a field without a hint is
        // compared rather than causing a crash.
        return (TextView) find(a, v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    private static TextView button(Activity a, String text) {
        // contentEquals compares a styled or plain label by its characters, and only views with a
        // click listener count, which skips plain labels with the same text.
        return (TextView) find(a, v -> v instanceof TextView && v.hasOnClickListeners()
                && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(Activity a, Predicate<View> p) {
        // Searches depth first from the decor view and returns the first match, so when two views
        // qualify the one higher in the tree wins.
        View found = TestSupport.find(a.getWindow().getDecorView(), p);
        assertNotNull(found);
        return found;
    }

    private static UserInfo user(String mobile) {
        // The JSON gives id 1 and nickname "n", and mobile is set to the given string, so an empty
        // string yields a user without a phone.
        return new Gson().fromJson("{\"id\":1,\"mobile\":\"" + mobile + "\",\"nickname\":\"n\"}", UserInfo.class);
    }

    private static void forget(Class<?> c, String field) throws Exception {
        // getDeclaredField looks only at c's own fields, so the name must be declared on that
        // class itself.
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        // A static field ignores the object passed in, so null is given both as the object and as
        // the new value.
        f.set(null, null);
    }
}
