// Stand-in for XUI's XUI entry class (not served by any registry): keeps the application context
// for the toasts and switches UILog's debug output.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xuexiang.xui.logs.UILog;

public final class XUI {

    private static Application sContext;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void debug(boolean isDebug) {
        UILog.debug(isDebug);
    }

    /**
     * The library would switch the activity to its own theme family; the stand-in has none, so the
     * theme from the manifest stays.
     */
    public static void initTheme(Activity activity) {
    }
}
