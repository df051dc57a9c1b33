/*
 * Helpers that act on an Activity's window to recolour the status bar, switch its icon shade and
 * show or hide system bars, plus a view helper that pads a top view by the status bar height.
 * setStatusBarLightMode and setVisibility go through controller(), which builds a compat insets
 * controller for the window's decor view on each call. setStatusBarColor turns off decor fitting,
 * which is why a top bar then needs setStatusBarHeight to keep its content out from under the
 * status bar.
 */
package com.kunminx.architecture.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 描述: 状态栏与导航栏。页面内容铺到状态栏下面，顶部标题栏用 setStatusBarHeight 让出状态栏的高度。
 */
public class BarUtils {

    /**
     * 设置状态栏颜色，内容延伸到状态栏下
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // With fitting off, the layout is drawn behind the system bars, so the view at the top has
        // to make room itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(color);
    }

    /**
     * 浅色模式：状态栏文字与图标为深色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        controller(activity).setAppearanceLightStatusBars(isLightMode);
    }

    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        setVisibility(activity, WindowInsetsCompat.Type.statusBars(), isVisible);
    }

    public static void setNavBarVisibility(Activity activity, boolean isVisible) {
        setVisibility(activity, WindowInsetsCompat.Type.navigationBars(), isVisible);
    }

    /**
     * 给顶部的 view 加上状态栏高度：上边距增加，固定高度时高度也增加
     */
    public static void setStatusBarHeight(View view) {
        Resources res = view.getResources();
        // The height is read from the platform's own dimen resource, looked up by name. If the id
        // is 0 (not found), the height falls back to 0 and the view keeps its size.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : res.getDimensionPixelSize(id);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height is grown. MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are
        // skipped, because a wrap-content view grows by itself from the added padding. Example: a
        // 56px bar with a 24px status bar becomes 80px.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // The padding is added to, not replaced, so every call on the same view adds the inset
        // once more.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static void setVisibility(Activity activity, int types, boolean isVisible) {
        WindowInsetsControllerCompat controller = controller(activity);
        if (isVisible) {
            controller.show(types);
        } else {
            // Hidden bars come back for a moment on a swipe from the screen edge and then hide
            // again.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(types);
        }
    }

    private static WindowInsetsControllerCompat controller(Activity activity) {
        Window window = activity.getWindow();
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
