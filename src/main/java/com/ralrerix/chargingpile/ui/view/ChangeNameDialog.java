/*
 * Dialog with a text field that hands non-blank input to a registered listener on confirm. The
 * views are looked up in onCreate, so setName and setHint work only after the dialog has been
 * shown once.
 */
package com.ralrerix.chargingpile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrerix.chargingpile.R;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.Objects;

public class ChangeNameDialog extends Dialog {

    private AppCompatTextView tvCancel;
    private AppCompatTextView tvSure;
    private OnConfirmChangeClickListener onConfirmChangeClickListener;
    private AppCompatEditText etName;

    public ChangeNameDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_name);
        // Back cancels the dialog, but a tap outside does not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        etName = findViewById(R.id.et_name);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvSure.setOnClickListener(v -> {
            String name = Objects.requireNonNull(etName.getText()).toString();
            // Whitespace-only input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(name.trim())) {
                XToastUtils.toast("请输入");
                return;
            }
            // The dialog is dismissed before the listener runs, and the listener receives the text
            // untrimmed; with no listener set, confirm just closes the dialog.
            dismiss();
            if (onConfirmChangeClickListener != null) {
                onConfirmChangeClickListener.onConfirmClickListener(name);
            }
        });
    }

    /**
     * etName is null until onCreate runs, and that happens on the first show().
     */
    public void setName(String name) {
        etName.setText(name);
    }

    public void setHint(String name) {
        etName.setHint(name);
    }

    public void setOnConfirmChangeClickListener(OnConfirmChangeClickListener onConfirmChangeClickListener) {
        this.onConfirmChangeClickListener = onConfirmChangeClickListener;
    }

    public interface OnConfirmChangeClickListener {
        void onConfirmClickListener(String name);
    }
}
