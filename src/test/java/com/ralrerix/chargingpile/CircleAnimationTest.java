package com.ralrerix.chargingpile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.gif.GifDrawable;
import com.ralrerix.chargingpile.ui.activity.TestCircleAnimationAct;
import com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 32: the circle-animation screen (in the manifest, started by nothing in the app) opens and
 * runs: the rolling numbers move on every 2.5 s and drive the dot indicator; the APNG and the GIF are
 * shown; the ten-minute countdown runs.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleAnimationTest {

    @Test
    public void circleAnimationScreenRuns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCircleAnimationAct.class);
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0); // registered
        ShadowChoreographer.setPaused(true); // frames follow the clock, or the ten-minute ring plays out at once
        ActivityController<TestCircleAnimationAct> c = Robolectric.buildActivity(TestCircleAnimationAct.class, intent).setup().visible();
        Activity a = c.get();
        TextSwitcher numbers = a.findViewById(R.id.textSwitcher);
        BottomDotIndicatorLayout dots = a.findViewById(R.id.bottom_indicator_layout);
        assertEquals("220", ((TextView) numbers.getCurrentView()).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("221", ((TextView) numbers.getCurrentView()).getText().toString());
        assertEquals("09:57", ((TextView) a.findViewById(R.id.tv_count_down_time)).getText().toString());
        assertEquals(R.drawable.shape_dot_select, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        // The APNG and the GIF are decoded and shown (under Robolectric the window never turns
        // visible, so the APNG's autoplay doesn't start).
        assertEquals(80, ((APNGDrawable) ((ImageView) a.findViewById(R.id.iv_center_state)).getDrawable()).getIntrinsicWidth());
        assertTrue(((GifDrawable) ((ImageView) a.findViewById(R.id.iv_center_state1)).getDrawable()).getIntrinsicWidth() > 0);
        c.pause().stop().destroy();
    }
}
