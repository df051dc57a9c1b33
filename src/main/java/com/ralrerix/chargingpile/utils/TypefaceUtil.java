package com.ralrerix.chargingpile.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 全局字体：用 assets 中的字体替换系统默认字体
 */
public class TypefaceUtil {
    private static final String TAG = "TypefaceUtil";

    /**
     * Replaces Typeface's static DEFAULT and SANS_SERIF fields with the asset font. Where the
     * font or the reflection is refused, the system font stays and the cause is logged.
     */
    public static void replaceSystemDefaultFont(Context context, String assetPath) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            for (String name : new String[]{"DEFAULT", "SANS_SERIF"}) {
                Field field = Typeface.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, typeface);
            }
        } catch (Exception e) {
            Log.w(TAG, "replaceSystemDefaultFont: " + e);
        }
    }
}
