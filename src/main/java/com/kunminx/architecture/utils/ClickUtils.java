/*
 * Wraps a click listener so that taps on a view coming closer together than DEBOUNCE_MS are
 * dropped. Time is measured on the monotonic elapsed-realtime clock.
 */
package com.kunminx.architecture.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 描述: 点击防抖
 */
public class ClickUtils {

    private static final long DEBOUNCE_MS = 500;

    /**
     * 同一控件在 500ms 内只响应第一次点击
     */
    public static void applySingleDebouncing(View view, View.OnClickListener listener) {
        // A null listener clears any click listener on the view instead of wrapping null.
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Each wrapper keeps its own last time. Starting at -500 lets the first click through
            // even when elapsed time is still below 500.
            private long last = -DEBOUNCE_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Example: clicks at 1000, 1300 and 1600 ms fire at 1000 and 1600 only, because a
                // dropped click does not move last.
                if (now - last >= DEBOUNCE_MS) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
