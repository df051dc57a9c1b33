/*
 * Tests the app update: MainActivity checks for a newer version when it starts, and the 检查更新 row
 * in Mine checks on demand. StandIns is started once for the class. Before each test the backend
 * is reset and the owner signed in, and the main screen is destroyed after it. Dialogs are found
 * by scanning every shown dialog for a visible text, and the update on start is followed through
 * to the downloaded file.
 */
package com.ralrerix.chargingpile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.ralrerix.chargingpile.TestSupport.run;
import static com.ralrerix.chargingpile.TestSupport.waitFor;
import static com.ralrerix.chargingpile.TestSupport.waitForValue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.ui.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 27: the app update, checked when the main screen starts and from Mine (this build is 122). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private static final String OWNER = "13800000001";
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void login() {
        TestSupport.freshState();
        StandIns.backend.reset();
        TestSupport.signIn(OWNER);
    }

    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void newerVersionOnStartIsOfferedAndDownloaded() throws Exception {
        byte[] apk = "apk 1.2.3".getBytes(StandardCharsets.UTF_8);
        // 123 is above this build's 122, so an update is offered; the given bytes are what the
        // downloaded file must equal.
        StandIns.backend.setAppUpdate(123, apk);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();

        AlertDialog prompt = (AlertDialog) waitForValue(() -> dialogWith("是否升级到1.2.3版本？"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download lands in the cache under xupdate, named with the offered version; its
        // length is polled because the download finishes asynchronously.
        File file = new File(main.get().getCacheDir(), "xupdate/chargingpile-123.apk");
        waitFor(() -> file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void mineCheckSaysLatestThenOffersNewerVersion() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main.get().findViewById(R.id.rb_mine).performClick();
        waitFor(() -> find(root(main.get()), "检查更新") != null);
        run(500);
        // The reset backend reports nothing newer than 122, so no dialog containing 升级 may show.
        assertNull("no prompt on start for the same version", dialogWith("升级"));

        click("检查更新");
        assertNotNull(waitForValue(() -> dialogWith("检测到当前版本为122,已是最新版本")));

        // An empty package is enough here, since only the offer, not a download, is checked.
        StandIns.backend.setAppUpdate(123, new byte[0]);
        run(600); // the row ignores taps within 500 ms
        click("检查更新");
        Dialog offer = waitForValue(() -> dialogWith("检测到当前版本为122,可点击升级为123"));
        // Accepting the offer leads to the same upgrade prompt that appears on start.
        offer.findViewById(R.id.tv_sure).performClick();
        assertNotNull(waitForValue(() -> dialogWith("是否升级到1.2.3版本？")));
    }

    private void click(String text) {
        View v = find(root(main.get()), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing skips dialogs that were dismissed but are still in the shown list, such as
            // the first check's answer.
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    /** The shown view whose text contains text. */
    private static TextView find(View v, String text) {
        // contains rather than equals lets a part such as 升级 match a longer text; isShown ignores
        // views inside hidden tabs.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
