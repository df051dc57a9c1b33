// Stand-in for Huawei ScanKit's scanning screen (a camera scanner, not served by any registry):
// there is no camera, so whoever plays the user (the start runner, a test) delivers the text that
// was scanned with deliver(text); the screen then finishes with RESULT_OK and an HmsScan under
// ScanUtil.RESULT. Back finishes with RESULT_CANCELED.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {

    private static ScanKitActivity sCurrent;

    /**
     * Hands the scanned text to the scanning screen that is open now.
     */
    public static void deliver(String text) {
        sCurrent.setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
        sCurrent.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("扫描中…");
        setContentView(textView);
        sCurrent = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sCurrent == this) sCurrent = null;
    }
}
