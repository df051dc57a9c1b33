/*
 * Drives account sharing under Robolectric against StandIns.backend: creating, listing, editing
 * and deleting a share for FRIEND. Before each test the backend is reset with two devices owned by
 * OWNER, numbered 1001 and 1002, and OWNER is signed in. Activities are chained by hand: open
 * takes the intent the current screen started, pausing and stopping that screen around building
 * the next one. back then replays the return once the top screen finishes. Results are checked on
 * the screens by their text and on the backend through DataRepository, with shareItems asking
 * getPerson for the device ids shared with FRIEND.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import androidx.activity.ComponentActivity;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.standin.Backend;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.EditShareAccountActivity;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.ui.activity.ShareAccountManageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralrerix.chargingpile.ui.vm.EditShareAccountVM;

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

/** Job 26: sharing accounts, from Mine through ShareAccountManageActivity and EditShareAccountActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShareAccountTest {
    private static final String OWNER = "13800000001";
    private static final String FRIEND = "13900000002";
    /**
     * Backend records for the owner's two devices; their ids are compared with what the share
     * holds.
     */
    private Backend.Device lounge;
    private Backend.Device garage;
    /**
     * Controllers kept newest first, so teardown closes the top screen first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void login() {
        TestSupport.freshState();
        StandIns.backend.reset();
        // Both devices are added to the just-reset backend before signIn, so the session sees
        // them.
        lounge = StandIns.backend.addDevice(OWNER, "1001", "客厅", 1);
        garage = StandIns.backend.addDevice(OWNER, "1002", "车库", 2);
        TestSupport.signIn(OWNER);
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> c : opened) close(c);
    }

    @Test
    public void createAccountWithChosenDevicesFromMine() {
        // Built without an intent, as a plain launch.
        ActivityController<MainActivity> main = launch(Robolectric.buildActivity(MainActivity.class));
        main.get().findViewById(R.id.rb_mine).performClick();
        // The Mine rows appear after the tab switch, so wait for the manager row before clicking
        // it.
        waitFor(() -> find(root(main.get()), "分享账号管理") != null);
        click(root(main.get()), "分享账号管理");
        ActivityController<ShareAccountManageActivity> manage = open(main, ShareAccountManageActivity.class);

        click(root(manage.get()), "新建分享账号");
        ActivityController<EditShareAccountActivity> editor = open(manage, EditShareAccountActivity.class);
        Activity edit = editor.get();
        type(root(edit), "请输入昵称", "小王");
        type(root(edit), "请输入手机号", FRIEND);
        // The device chooser lists only what the editor's view model has loaded, so the wait
        // covers both the button and that list.
        waitFor(() -> find(root(edit), "添加设备") != null && devicesLoaded(edit));
        click(root(edit), "添加设备");
        Dialog sheet = waitForValue(() -> dialogWith("选择设备"));
        waitFor(() -> find(root(sheet), "车库") != null);
        // Picks the device shown as 车库; once confirmed, the editor lists its number 1002.
        click(root(sheet), "车库");
        click(root(sheet), "确定");
        waitFor(() -> find(root(edit), "1002") != null);
        click(root(edit), "确认");
        waitFor(() -> edit.isFinishing());
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // Back on the manager, it reloads and shows the new share with one device and the friend's
        // number.
        back(editor, manage);
        waitFor(() -> find(root(manage.get()), "小王") != null);
        assertNotNull(find(root(manage.get()), "共享设备：1台"));
        assertNotNull(find(root(manage.get()), FRIEND));
    }

    @Test
    public void editAccountAddsAndRemovesDevicesThenDeletesIt() {
        // Creates a share of the first device through DataRepository, so the test starts from an
        // existing share; waitFor polls the flag the callback sets.
        Map<String, Object> share = new HashMap<>();
        share.put("mobile", FRIEND);
        share.put("name", "小王");
        share.put("device_id", String.valueOf(lounge.id));
        boolean[] added = new boolean[1];
        DataRepository.instance().addPerson(share, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                added[0] = true;
            }
        });
        waitFor(() -> added[0]);

        ActivityController<ShareAccountManageActivity> manage = launch(Robolectric.buildActivity(ShareAccountManageActivity.class));
        waitFor(() -> find(root(manage.get()), FRIEND) != null);
        click(root(manage.get()), FRIEND);
        ActivityController<EditShareAccountActivity> editor = open(manage, EditShareAccountActivity.class);
        Activity edit = editor.get();
        waitFor(() -> find(root(edit), "1001") != null && devicesLoaded(edit));
        editor.pause().stop().restart().resume(); // back from another screen: the devices are asked for again
        // After the reload the option list holds two entries, one for each of the owner's devices,
        // not a second copy of each.
        run(1000);
        assertEquals(2, new ViewModelProvider((ComponentActivity) edit).get(EditShareAccountVM.class).optionList.size());

        click(root(edit), "添加设备");
        Dialog sheet = waitForValue(() -> dialogWith("选择设备"));
        assertNull("a device already shared is not offered", find(root(sheet), "客厅"));
        click(root(sheet), "车库");
        click(root(sheet), "确定");
        waitFor(() -> find(root(edit), "1002") != null && find(root(edit), "1001") != null);
        // Both devices are now shared on the backend.
        assertEquals(2, shareItems().size());

        // Climbs from the 1001 label to the row that holds the delete control.
        View loungeRow = find(root(edit), "1001");
        while (loungeRow.findViewById(R.id.ll_del) == null) loungeRow = (View) loungeRow.getParent();
        loungeRow.findViewById(R.id.ll_del).performClick();
        waitFor(() -> find(root(edit), "1001") == null);
        assertEquals("删除设备成功", ShadowToast.getTextOfLatestToast());
        // Only the second device's id is still shared.
        assertEquals(List.of(garage.id), shareItems());

        // Deleting the share finishes the editor; back then lets the manager reload without
        // FRIEND.
        click(root(edit), "删除分享账号");
        waitFor(() -> edit.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        back(editor, manage);
        waitFor(() -> find(root(manage.get()), FRIEND) == null);
    }

    @Test
    public void sharingFormRefusesMissingFields() {
        // Opened directly with an empty mobile extra and no device chosen.
        Activity edit = launch(Robolectric.buildActivity(EditShareAccountActivity.class,
                new Intent().putExtra("mobile", ""))).get();
        // Each row holds a nickname, a mobile and the expected refusal; one more field is filled
        // each step, so each refusal names the first field still missing.
        String[][] steps = {{"", "", "请输入昵称"}, {"小王", "", "请输入手机号码"}, {"小王", FRIEND, "请添加设备"}};
        for (String[] step : steps) {
            type(root(edit), "请输入昵称", step[0]);
            type(root(edit), "请输入手机号", step[1]);
            run(600); // the confirm button ignores taps within 500 ms
            click(root(edit), "确认");
            run(100);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(edit.isFinishing());
        // Nothing was created: no device ids are shared with FRIEND.
        assertTrue(shareItems().isEmpty());
    }

    /** Device ids the backend shares with FRIEND (empty when there is no share). */
    private List<Integer> shareItems() {
        List<Integer> ids = new ArrayList<>();
        boolean[] done = new boolean[1];
        DataRepository.instance().getPerson(FRIEND, new BaseCallBack<com.ralrerix.chargingpile.data.bean.ShareAccountInfo>() {
            @Override
            protected void onSuccess(com.ralrerix.chargingpile.data.bean.ShareAccountInfo info) {
                for (com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice d : info.getDevice()) ids.add(d.getPoilId());
                done[0] = true;
            }

            @Override
            protected void onFailed(int code, String message) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return ids;
    }

    private <T extends Activity> ActivityController<T> launch(ActivityController<T> c) {
        // Newest first, so teardown closes from the top down.
        opened.add(0, c);
        return c.setup().visible();
    }

    /** Follows the activity from started, pausing and stopping from as the system does. */
    private <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> cls) {
        // Takes the intent the current screen started, checks its target, then pauses and stops
        // the caller around building the new screen.
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        from.pause();
        ActivityController<T> c = launch(Robolectric.buildActivity(cls, next));
        from.stop();
        return c;
    }

    /** Back from a finished activity to the stopped one below it. */
    private static void back(ActivityController<?> finished, ActivityController<?> below) {
        // Pause the finished screen, restart and resume the one below, then close the finished
        // one.
        finished.pause();
        below.restart().resume();
        close(finished);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(root(d), text) != null) return d;
        }
        return null;
    }

    /** The shown view whose text (or an empty field's hint) is text. */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown()) {
            TextView t = (TextView) v;
            // A hint counts only while the field is empty, so a filled field matches by its text
            // alone.
            if (text.contentEquals(t.getText()) || t.getText().length() == 0 && t.getHint() != null && text.contentEquals(t.getHint())) return t;
        }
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
        run(100);
    }

    private static void type(View root, String hint, String text) {
        View field = null;
        // Scans every TextView, shown or not, and keeps the last one whose hint matches.
        for (TextView t : all(root, new ArrayList<>())) {
            if (t.getHint() != null && hint.contentEquals(t.getHint())) field = t;
        }
        assertNotNull(hint, field);
        ((TextView) field).setText(text);
    }

    private static List<TextView> all(View v, List<TextView> out) {
        // Collects every TextView in the tree, depth-first.
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The editor asks for the devices to offer when it starts; the chooser shows what has come. */
    private static boolean devicesLoaded(Activity edit) {
        // A ViewModelProvider on the activity returns the same EditShareAccountVM that the
        // activity itself uses, since instances are kept per owner and class.
        return !new ViewModelProvider((ComponentActivity) edit).get(EditShareAccountVM.class).optionList.isEmpty();
    }
}
