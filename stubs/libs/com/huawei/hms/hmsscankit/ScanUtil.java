// Stand-in for Huawei ScanKit's ScanUtil (a camera scanner, not served by any registry):
// startScan opens the stand-in's ScanKitActivity for a result; it comes back to the caller's
// onActivityResult with an HmsScan under RESULT once the scanned text is delivered
// (ScanKitActivity.deliver), or RESULT_CANCELED on back.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
