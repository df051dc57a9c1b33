/*
 * Two-button confirm dialog with an optional title, whose texts, colors and click handlers are set
 * after it is created. onCreate inflates the layout and gives both buttons a listener that only
 * dismisses. setOnConfirmClick and setOnCancelClick replace those listeners with ones that dismiss
 * and then call the caller's handler. Every setter uses views found in onCreate, so each must be
 * called after show().
 */
package com.ralrerix.chargingpile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrerix.chargingpile.R;

public class CommonDialog extends Dialog {

    private AppCompatTextView tvCancel;
    private AppCompatTextView tvSure;
    private AppCompatTextView tvTitle;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Back cancels the dialog, but a tap outside does not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        tvSure.setOnClickListener(view -> {
            dismiss();
        });


    }

    public void setCancelText(String str){
        tvCancel.setText(str);
    }

    public void setCancelTextColor(int color){
        tvCancel.setTextColor(color);
    }

    public void setSureText(String str){
        tvSure.setText(str);
    }

    public void setSureTextColor(int color){
        tvSure.setTextColor(color);
    }

    /**
     * Takes a View visibility constant such as View.GONE to hide the title.
     */
    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    public void setTvTitle(String str) {
        tvTitle.setText(str);
    }

    public void setOnConfirmClick(View.OnClickListener onClickListener) {
        // Replaces the dismiss-only listener set in onCreate; calling this before onCreate has run
        // fails because tvSure is still null.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The caller's handler runs after dismiss, so it sees the dialog already closed.
                onClickListener.onClick(view);
            }
        });
    }

    public void setOnCancelClick(View.OnClickListener onClickListener) {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.onClick(v);
            }
        });
    }
}
