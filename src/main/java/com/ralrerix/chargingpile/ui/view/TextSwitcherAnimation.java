/*
 * Cycles a TextSwitcher through a list of texts on the main looper. create shows text 0 without
 * animation and posts task. Each run of task advances marker with wrap-around, sets the text with
 * the slide animations, reports the index and posts itself again 2500 ms later. start and stop
 * first remove any pending task, so at most one loop is queued.
 */
package com.ralrerix.chargingpile.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.List;

/**
 * 文字轮播：每隔 DELAY_TIME 毫秒向上滚动到下一条文字，并回调当前下标
 */
public class TextSwitcherAnimation {
    private static final int DELAY_TIME = 2500;
    private static final int ANIM_TIME = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextSwitcher textSwitcher;
    private List<String> texts;
    private int marker;
    private OnAnimationListener onAnimationListener;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Wraps the index. For example, with three texts, marker 2 becomes 0. The list must
            // not be empty.
            marker = (marker + 1) % texts.size();
            textSwitcher.setText(texts.get(marker));
            if (onAnimationListener != null) {
                onAnimationListener.onAnimation(marker);
            }
            // Reposting here is what keeps the loop alive until stop removes it.
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<String> texts) {
        this.textSwitcher = textSwitcher;
        this.texts = texts;
    }

    /**
     * Shows the first text without animation and starts the cycle.
     */
    public void create() {
        marker = 0;
        textSwitcher.setInAnimation(slide(1f, 0f));
        textSwitcher.setOutAnimation(slide(0f, -1f));
        textSwitcher.setCurrentText(texts.get(0));
        start();
    }

    public void start() {
        // Removing first means a second start call restarts the delay instead of queueing a second
        // loop.
        handler.removeCallbacks(task);
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }

    /**
     * New texts replace the shown one at once; the index (and the dot it drives) stays.
     */
    public void setTexts(List<String> texts) {
        this.texts = texts;
        // Uses the kept marker, so the new list must have more than marker entries.
        textSwitcher.setCurrentText(texts.get(marker));
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are shares of the view's own height: 1 to 0 enters from one height below, and 0
        // to -1 leaves one height upward.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_TIME);
        return animation;
    }

    public interface OnAnimationListener {
        void onAnimation(int index);
    }
}
