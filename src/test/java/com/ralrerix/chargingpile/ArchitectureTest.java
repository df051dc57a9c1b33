/*
 * Runs the screens under Robolectric against StandIns, which the class starts once. Before each
 * test it resets shared state, logs MOBILE in to StandIns.backend and stores the token and a
 * matching local user in DataRepository. Each test opens screens through open(), which records
 * every controller so closeScreens can destroy them in reverse order. idle() drains the main
 * looper once. waitFor() also lets real time pass for answers that arrive off the main thread.
 * find() locates buttons and fields by type and text.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.Utils;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.AddDeviceActivity;
import com.ralrerix.chargingpile.ui.activity.DeviceNameSetActivity;
import com.ralrerix.chargingpile.ui.activity.FeedbackActivity;
import com.ralrerix.chargingpile.ui.activity.LoginActivity;
import com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity;
import com.ralrerix.chargingpile.ui.vm.AddDeviceVM;

import java.lang.reflect.Field;
import java.time.Duration;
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

/**
 * The rules of the com.kunminx.* module the screens rest on: the non-replaying bus, loading shown
 * and hidden through the bus, and the activity tracking that logout uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchitectureTest {
    /**
     * One number serves both the backend login and the local user's JSON, so the token and the
     * stored user describe the same account.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Controllers in the order the screens were opened; closeScreens walks it backwards, so the
     * top screen is destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * StandIns.start runs once for the whole class; the per-test setup only resets the backend.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void signIn() {
        // The backend is reset before login, so the token set next is issued by the reset backend.
        TestSupport.freshState();
        StandIns.backend.reset();
        DataRepository.instance().setToken(StandIns.backend.login(MOBILE));
        // Gson fills only id and mobile; the other UserInfo fields keep their Java defaults.
        DataRepository.instance().setLocalUser(new Gson().fromJson("{\"id\":1,\"mobile\":\"" + MOBILE + "\"}", UserInfo.class));
    }

    /** An image chosen before the add-device screen opened is not replayed to it; a later one is. */
    @Test
    public void busDoesNotReplayOldValue() {
        // The value is posted and the looper drained before the screen exists. The screen's
        // observer could only receive it if the bus replayed old values, and the zero image and
        // absent started activity show it did not.
        LiveDataBus.get().with("EVENT_CHOOSE_DEVICE_IMG").postValue(3);
        idle();
        AddDeviceActivity activity = open(AddDeviceActivity.class);
        // With the activity as owner, ViewModelProvider hands back the AddDeviceVM the screen
        // already holds, so vm is the screen's own model.
        AddDeviceVM vm = new ViewModelProvider(activity).get(AddDeviceVM.class);
        idle();
        assertEquals(0, vm.deviceImg);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Posted after the screen observes, so it is delivered: the model takes 2 and the next
        // screen is started.
        LiveDataBus.get().with("EVENT_CHOOSE_DEVICE_IMG").postValue(2);
        idle();
        assertEquals(2, vm.deviceImg);
        assertEquals(DeviceNameSetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** FeedbackVM's request shows the open screen's loading dialog through the bus and hides it after the answer. */
    @Test
    public void loadingShownAndHiddenThroughBus() throws Exception {
        FeedbackActivity activity = open(FeedbackActivity.class);
        // loadingDialog is private to BaseActivity, so it is read by reflection to compare
        // identity with the dialog actually on screen.
        Field field = BaseActivity.class.getDeclaredField("loadingDialog");
        field.setAccessible(true);
        AlertDialog loading = (AlertDialog) field.get(activity);
        View root = activity.findViewById(android.R.id.content);
        ((EditText) find(root, EditText.class, null)).setText("充电桩很好用");
        find(root, TextView.class, "提交").performClick();
        // One drain starts the request; assertSame then proves the screen's own dialog was shown,
        // not a new one.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loading, ShadowDialog.getLatestDialog());

        // The screen finishing marks the answer's arrival; by then the dialog must be hidden and
        // the backend's first feedback entry must hold the text.
        waitFor(activity::isFinishing);
        assertFalse(loading.isShowing());
        assertEquals("充电桩很好用", StandIns.backend.feedback.get(0));
    }

    /** Logout from the account screen opens login, finishes every other screen and clears the session. */
    @Test
    public void logoutFinishesTrackedActivities() {
        // The account screen is opened last, so it must be the one Utils reports as current.
        FeedbackActivity below = open(FeedbackActivity.class);
        MyAccountManageActivity account = open(MyAccountManageActivity.class);
        assertSame(account, Utils.getCurrentActivity());

        find(account.findViewById(android.R.id.content), TextView.class, "退出登录").performClick();
        idle();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(below.isFinishing());
        assertTrue(account.isFinishing());
        // The session is cleared to an empty token and no local user.
        assertEquals("", DataRepository.instance().getToken());
        assertNull(DataRepository.instance().getLocalUser());
    }

    /**
     * NetworkStateManager (a process-wide singleton) keeps the last resumed screen, so every screen
     * opened here is closed again before the next test's environment starts.
     */
    @After
    public void closeScreens() {
        // pause, stop and destroy follow the lifecycle order, newest screen first; clear() keeps a
        // reused instance from destroying them twice.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // setup() takes the screen through create, start, resume and visible before it is
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 100 rounds, each advancing the looper clock 100 ms and sleeping 20 ms. That is about
     * 10 s of looper time and 2 s of real time. The final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first view of the type (with the text, if given) in the tree. */
    private static View find(View v, Class<?> type, String text) {
        // Depth-first, parent before children. When text is given the match casts to TextView, so
        // type must be TextView or a subclass; an EditText whose text matches also satisfies
        // TextView.class.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
