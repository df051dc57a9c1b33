// Stand-in for Bugly's CrashReport (served only with native code, which can't load on the JVM):
// crash reports go to an outside service; this plain stand-in sends none and logs that it is off.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting is off (stand-in), appId=" + appId + ", debug=" + isDebug);
    }
}
