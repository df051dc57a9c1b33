/*
 * Dialog that shows a horizontal progress bar, updated through setProgressValue once show() has
 * run onCreate and found the progress view.
 */
package com.ralrerix.chargingpile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralrerix.chargingpile.R;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class OTADialog extends Dialog {

    private HorizontalProgressView progressView;

    public OTADialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ota);
        progressView = findViewById(R.id.progress);
    }

    public void setProgressValue(float value) {
        // Passes the value to HorizontalProgressView unchanged; no range check happens here.
        progressView.setProgress(value);
    }
}
