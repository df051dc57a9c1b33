/*
 * Runs the app from its launcher activity against StandIns and a pile "1001" that is reachable
 * both over the air and through StandIns.relay. It opens the first screen, runs it for 4 s of app
 * time, then opens whatever that screen launched, for at most five screens. It then prints the
 * class of the last screen opened and its view tree, plus the tree of the latest dialog if one is
 * still showing. When Robolectric runs in its native graphics mode, it also draws that screen,
 * with the dialog centred over it, into start.png in the working directory.
 */
package com.ralrerix.chargingpile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start runner (README: mvn -B -ntp test -Dstart): starts the stand-ins on 127.0.0.1 and a pile
 * on the air and on the relay, starts the app through the manifest's App and launcher activity,
 * lets it run and follows the screens it opens, then prints the activity shown and its view tree
 * (and a dialog's), and writes start.png where Robolectric's native graphics load (x86_64).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIns.start();
        Pile pile = new Pile("1001");
        pile.onAir();
        // The pile is added to the relay as well as being put on air, so the app can reach it
        // either way.
        StandIns.relay.add(pile);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first launcher activity found is used; an empty result throws here.
        Intent next = launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
        Activity activity = null;
        // Stops when a screen launches nothing or after five screens; when the limit is hit, the
        // last launched intent is never opened.
        for (int screens = 0; next != null && screens < 5; screens++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the decor view to a window, so it gets laid out and has the size
            // that the dump and the drawing use.
            activity = Robolectric.buildActivity(cls, next).setup().visible().get();
            for (int i = 0; i < 40; i++) { // 4 s of the app's time, with its network answered meanwhile
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            // Takes the next intent this screen launched, or null, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("activity shown: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog shown:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }

        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("no PNG written: Robolectric's native graphics don't load on " + System.getProperty("os.arch"));
            return;
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size; with the configured screen of 360x640 dp at
        // xhdpi's 2 px per dp, that is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen: a 600 px wide dialog is moved (720 - 600) / 2 =
            // 60 px to the right.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File png = new File("start.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Views without an id report -1 and are printed without a name; only positive ids are
        // resolved to their resource entry name.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            // Each level of children is indented two more spaces, so the printout shows the
            // nesting of the tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
