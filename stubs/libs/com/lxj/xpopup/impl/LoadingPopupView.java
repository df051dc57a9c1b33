// Stand-in for XPopup's LoadingPopupView (not served by any registry): a Dialog with a spinning
// ProgressBar and the title text.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingPopupView {

    private final Dialog dialog;

    public LoadingPopupView(Context context, CharSequence title, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(title);
        layout.addView(textView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(dismissOnBackPressed);
        // As with any Android Dialog, turning cancel-on-touch-outside on also makes it cancelable,
        // so back closes it even after dismissOnBackPressed(false), unlike XPopup.
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    public void show() {
        dialog.show();
    }

    public void smartDismiss() {
        dialog.dismiss();
    }
}
