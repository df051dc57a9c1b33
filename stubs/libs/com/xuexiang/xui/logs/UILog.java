// Stand-in for XUI's UILog (not served by any registry): writes to android.util.Log under the tag
// "XUI" while debug output is on (XUI.debug). w(String) also serves as OkHttp's
// HttpLoggingInterceptor.Logger (UILog::w).
package com.xuexiang.xui.logs;

import android.util.Log;

public final class UILog {

    private static final String TAG = "XUI";
    private static boolean sDebug;

    private UILog() {
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void e(String msg) {
        if (sDebug) Log.e(TAG, msg);
    }

    public static void w(String msg) {
        if (sDebug) Log.w(TAG, msg);
    }

    public static void i(String msg) {
        if (sDebug) Log.i(TAG, msg);
    }
}
