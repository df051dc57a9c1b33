// Stand-in for XPopup's OnConfirmListener (not served by any registry): the confirm button of a
// ConfirmPopupView.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
