/*
 * Converts dp to pixels with the density of the app held by Utils, so Utils.init must run first.
 */
package com.kunminx.architecture.utils;

/**
 * 描述: 尺寸换算，使用应用的屏幕密度
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives 28.
        return (int) (dp * density + 0.5f);
    }
}
