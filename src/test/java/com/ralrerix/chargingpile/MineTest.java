/*
 * Drives the Mine tab of MainActivity under Robolectric against StandIns.backend, and checks what
 * each screen shows and what the backend and DataRepository hold afterwards. openMine clears local
 * state and the backend, signs in as MOBILE and opens Main on its Mine tab. It then drops any
 * pending start intents, so that each test's start reads only the intents its own clicks produced.
 * Views are found by the text they show and fields by their hint, and every click or typed value
 * is followed by a short idle so posted work can run. Every controller that open builds is kept in
 * screens and destroyed after the test.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.find;
import static com.ralrerix.chargingpile.TestSupport.idle;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.ChangePhoneActivity;
import com.ralrerix.chargingpile.ui.activity.FeedbackActivity;
import com.ralrerix.chargingpile.ui.activity.LoginActivity;
import com.ralrerix.chargingpile.ui.activity.LogoffActivity;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity;
import com.ralrerix.chargingpile.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 25, 28, 29, 31 and 3 from the Mine tab against the backend stand-in: nickname, feedback,
 * change phone, delete account, the user agreement and privacy policy; then the screens' input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The signed-in number, used both for the session and to look the account up in
     * StandIns.backend.
     */
    private static final String MOBILE = "13800000025";

    /**
     * Main, opened on the Mine tab before each test; tests click its rows and poll its views for
     * changes the backend sends back.
     */
    private Activity main;
    /**
     * Every controller that open built, in creation order, so closeScreens can take each one down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void standIns() throws Exception {
        // Started once for the whole class; each test clears the backend's contents in openMine
        // instead.
        StandIns.start();
    }

    /** Logged in as MOBILE (token and user stored as the login does), on Main's Mine tab. */
    @Before
    public void openMine() {
        // Local state and the backend are cleared before signIn stores the session, so Main starts
        // logged in as MOBILE with the backend's fresh record for it.
        TestSupport.freshState();
        StandIns.backend.reset();
        TestSupport.signIn(MOBILE);
        main = open(MainActivity.class, null);
        // Switch to the Mine tab; the idle lets its rows appear before tests look for them by
        // text.
        main.findViewById(R.id.rb_mine).performClick();
        idle(500);
        // Drops the intents Main queued while starting, so the next getNextStartedActivity returns
        // the one started by a test's own click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Ends this test's screens: the bus channels they observe outlive the test. */
    @After
    public void closeScreens() {
        // Pause, stop and destroy each screen so none keeps observing bus channels into the next
        // test.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    @Test
    public void nickname() throws Exception {
        click(text(main, "昵称"));
        // The nickname dialog is a Dialog, not an activity, so its field and confirm button are
        // reached by id on the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("小充");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The change is seen first on Main's own screen; waitFor polls until the new name is
        // shown, and only then are the backend and the toast checked.
        waitFor(() -> find(main.getWindow().getDecorView(), textIs("小充")) != null);
        assertEquals("小充", StandIns.backend.user(MOBILE).nickname);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedback() throws Exception {
        click(text(main, "意见反馈"));
        // start asserts that the click opened FeedbackActivity and builds it from that same
        // intent, extras included.
        Activity feedback = start(FeedbackActivity.class);
        type(feedback, "请输入您的意见或建议", "充电很稳定");
        click(text(feedback, "提交"));
        // The screen finishes after the submit completes, so waiting for isFinishing waits for the
        // request.
        waitFor(feedback::isFinishing);
        // The backend holds exactly one feedback entry: the typed text.
        assertEquals(Collections.singletonList("充电很稳定"), StandIns.backend.feedback);
    }

    @Test
    public void changePhone() throws Exception {
        click(text(main, "账号管理"));
        Activity account = start(MyAccountManageActivity.class);
        click(text(account, "修改手机号"));
        Activity change = start(ChangePhoneActivity.class);
        type(change, "请输入新手机号", "13900000029");
        click(text(change, "获取短信码"));
        // The code is read back from the backend once it has been issued for the new number, then
        // typed into the field.
        waitFor(() -> StandIns.backend.lastSmsCode("13900000029") != null);
        type(change, "请输入短信验证码", StandIns.backend.lastSmsCode("13900000029"));
        click(text(change, "确认修改"));
        waitFor(change::isFinishing);
        // The new number has to reach both the local user in DataRepository and Main's shown
        // profile.
        assertEquals("13900000029", DataRepository.instance().getLocalUser().getMobile());
        waitFor(() -> find(main.getWindow().getDecorView(), textIs("13900000029")) != null);
    }

    @Test
    public void deleteAccount() throws Exception {
        click(text(main, "账号管理"));
        Activity account = start(MyAccountManageActivity.class);
        click(text(account, "注销账号"));
        Activity logoff = start(LogoffActivity.class);
        type(logoff, "请输入手机号", MOBILE);
        click(text(logoff, "获取短信码"));
        waitFor(() -> StandIns.backend.lastSmsCode(MOBILE) != null);
        type(logoff, "请输入短信验证码", StandIns.backend.lastSmsCode(MOBILE));
        click(text(logoff, "确认注销"));
        // Logoff ends by starting LoginActivity; peek leaves the intent queued so the assert below
        // can take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The account is gone from the backend, the stored token is empty, the local user is
        // cleared and all three screens are finishing.
        assertNull(StandIns.backend.user(MOBILE));
        assertEquals("", DataRepository.instance().getToken());
        assertNull(DataRepository.instance().getLocalUser());
        assertTrue(main.isFinishing() && account.isFinishing() && logoff.isFinishing());
    }

    @Test
    public void agreements() {
        // Each agreement row opens WebViewActivity titled with the row's text and loading a path
        // under the backend's base URL.
        click(text(main, "用户协议"));
        Activity web = start(WebViewActivity.class);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(StandIns.backend.baseUrl() + "index/user_agreement",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(text(main, "隐私政策"));
        // The first intent was already taken by start, so this reads the one the second click
        // queued.
        web = start(WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(StandIns.backend.baseUrl() + "index/privacy_agreement",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The screens' own refusals: each shows its message and sends nothing. */
    @Test
    public void inputChecks() {
        // Each screen is tried in turn while the earlier ones stay open, and each refusal's toast
        // is checked right after its click.
        click(text(main, "昵称"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("  ");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Dismissed by hand, because the refusal leaves it showing.
        dialog.dismiss();

        click(text(main, "意见反馈"));
        Activity feedback = start(FeedbackActivity.class);
        click(text(feedback, "提交"));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        click(text(main, "账号管理"));
        Activity account = start(MyAccountManageActivity.class);
        click(text(account, "修改手机号"));
        Activity change = start(ChangePhoneActivity.class);
        // Empty number: refused first for the missing number.
        click(text(change, "确认修改"));
        assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of eleven, so the format check refuses it; the 600 ms idle keeps
        // this tap well apart from the previous one.
        type(change, "请输入新手机号", "1390000002");
        idle(600);
        click(text(change, "确认修改"));
        assertEquals("手机号格式不对", ShadowToast.getTextOfLatestToast());
        // Eleven digits passes the format check, so the next refusal is for the missing code.
        type(change, "请输入新手机号", "13900000029");
        idle(600);
        click(text(change, "确认修改"));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        // account is still open under change, so its row can be clicked again.
        click(text(account, "注销账号"));
        Activity logoff = start(LogoffActivity.class);
        click(text(logoff, "获取短信码"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Nine digits, refused on format before any code is requested.
        type(logoff, "请输入手机号", "138000000");
        idle(600);
        click(text(logoff, "获取短信码"));
        assertEquals("手机号格式不对", ShadowToast.getTextOfLatestToast());
        // MOBILE passes the checks, but confirming without a code is refused.
        type(logoff, "请输入手机号", MOBILE);
        click(text(logoff, "确认注销"));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        // After a further second nothing has been sent: no screen finished, no feedback stored,
        // the nickname unchanged and no SMS code issued for MOBILE.
        idle(1000);
        assertFalse(change.isFinishing() || logoff.isFinishing());
        assertTrue(StandIns.backend.feedback.isEmpty());
        assertEquals("用户0025", StandIns.backend.user(MOBILE).nickname);
        assertNull(StandIns.backend.lastSmsCode(MOBILE));
    }

    /** Builds the activity the app just started, asserting which it is. */
    private Activity start(Class<? extends Activity> cls) {
        // Takes, rather than peeks, the next intent, so each started activity is consumed exactly
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private Activity open(Class<? extends Activity> cls, Intent intent) {
        // Built through setup and made visible, so its views report isShown, which textIs
        // requires.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup().visible();
        // Recorded so closeScreens tears it down.
        screens.add(c);
        idle(100);
        return c.get();
    }

    /** Clicks the view or its nearest clickable parent. */
    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(10);
    }

    private static void type(Activity a, String hint, String text) {
        // Picks the first EditText in the tree whose hint matches; contentEquals compares content,
        // so a styled hint still matches.
        View v = find(a.getWindow().getDecorView(), e -> e instanceof EditText && hint.contentEquals(((EditText) e).getHint()));
        ((EditText) v).setText(text);
        idle(10);
    }

    private static Predicate<View> textIs(String text) {
        // Only views currently shown match, so text in hidden tabs or gone views is ignored.
        return v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText());
    }

    private static View text(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), textIs(text));
        // Fails with the missing text named, rather than with a null further on.
        assertTrue("no view shows " + text, v != null);
        return v;
    }
}
