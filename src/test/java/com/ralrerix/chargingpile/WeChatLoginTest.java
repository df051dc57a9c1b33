package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralrerix.chargingpile.TestSupport.idle;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.BindPhoneActivity;
import com.ralrerix.chargingpile.ui.activity.LoginActivity;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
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

/**
 * Job 6: WeChat login from the login screen through the WeChat SDK stand-in, WXEntryActivity's
 * code exchange and the backend, to the bind-phone screen, and to main once the account has a mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * Holds every controller open builds, so closeScreens can pause, stop and destroy each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void reset() {
        // Each test starts logged out, with an empty token and no local user, so the first login
        // finds an account with an empty mobile.
        TestSupport.freshState();
        StandIns.backend.reset();
        WXAPIFactory.account = "wx_user";
        DataRepository.instance().setToken("");
        DataRepository.instance().setLocalUser(null);
    }

    /** Ends this test's screens: the bus channels they observe outlive the test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    @Test
    public void weChatLoginBindsPhoneFirstThenGoesToMain() throws Exception {
        Activity login = open(LoginActivity.class, null);
        // Takes the first CheckBox that TestSupport.find meets in the view tree.
        click(find(login, v -> v instanceof CheckBox));
        // The mode switch comes before the lookup of 微信登录, which find asserts is present.
        click(text(login, "切换登录方式"));
        idle(100);

        Intent next = weChatLogin(login);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        String token = DataRepository.instance().getToken();
        // The token stored by the login must be one the backend issued.
        assertTrue(StandIns.backend.isValidToken(token));
        // An empty mobile is what sends login to BindPhoneActivity instead of main.
        assertEquals("", DataRepository.instance().getLocalUser().getMobile());

        // The account gets a mobile (as binding it would); past the click debounce, WeChat login
        // again goes to main.
        StandIns.backend.userByOpenid("openid_wx_user").mobile = "13800000006";
        idle(600);
        next = weChatLogin(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000006", DataRepository.instance().getLocalUser().getMobile());
        assertTrue(login.isFinishing());
    }

    /** Taps 微信登录, runs the WXEntryActivity WeChat starts and returns the screen login opens. */
    private Intent weChatLogin(Activity login) throws Exception {
        click(text(login, "微信登录"));
        // getNextStartedActivity removes the intent from the queue, so the wait below sees only
        // activities started after this tap.
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        Activity entry = open(WXEntryActivity.class, wx);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity at the
        // end of this method returns that same intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(entry.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Activity open(Class<? extends Activity> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so views can be found and clicked.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup().visible();
        screens.add(c);
        return c.get();
    }

    /** Clicks the view or its nearest clickable parent. */
    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Gives handlers that the click posted a moment to run.
        idle(10);
    }

    private static View text(Activity a, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches a plain
        // String.
        return find(a, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(Activity a, Predicate<View> p) {
        View v = TestSupport.find(a.getWindow().getDecorView(), p);
        // Fails with a message here rather than with a NullPointerException in click.
        assertTrue("no view found", v != null);
        return v;
    }
}
