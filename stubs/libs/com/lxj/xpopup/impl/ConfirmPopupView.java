// Stand-in for XPopup's ConfirmPopupView (not served by any registry): an AlertDialog with the
// title, the content and confirm/cancel buttons, which call the given listeners. The dialog is
// made at the first show(), so the button texts set before apply.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {

    private final Context context;
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean dismissOnBackPressed;
    private final boolean dismissOnTouchOutside;
    private CharSequence confirmText = "确定";
    private CharSequence cancelText = "取消";
    private AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmText, (d, which) -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                    })
                    .setNegativeButton(cancelText, (d, which) -> {
                        if (cancelListener != null) cancelListener.onCancel();
                    })
                    .setCancelable(dismissOnBackPressed)
                    .create();
            // Android's Dialog makes itself cancelable again when cancel-on-touch-outside is
            // turned on, so with dismissOnTouchOutside true the back key also closes this dialog
            // even if dismissOnBackPressed was false; XPopup keeps the two settings apart.
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        dialog.show();
    }

    public void smartDismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
