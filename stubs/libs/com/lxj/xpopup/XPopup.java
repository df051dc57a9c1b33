// Stand-in for XPopup (not served by any registry): its Builder, whose as...() calls make the
// popups the app shows (a confirm dialog, a loading dialog, a list attached to a view), all on
// plain Android dialogs/PopupWindow.
// isViewMode, isLightNavigationBar, hasStatusBarShadow and hasShadowBg concern the library's own
// window decoration; the stand-in takes them and shows its popups the same way either way.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean isCenterHorizontal;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            this.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * The view an attached popup opens under.
         */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder isViewMode(boolean isViewMode) {
            return this;
        }

        public Builder isLightNavigationBar(boolean isLightNavigationBar) {
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, confirmListener, null);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            return new ConfirmPopupView(context, title, content, confirmListener, cancelListener,
                    dismissOnBackPressed, dismissOnTouchOutside);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title, dismissOnBackPressed, dismissOnTouchOutside);
        }

        /**
         * @param bindLayoutId     layout of the popup; its RecyclerView shows the rows
         * @param bindItemLayoutId layout of a row; the stand-in has only its own (icon + text), the
         *                         library's default for 0, which is what the app passes
         */
        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                            int bindLayoutId, int bindItemLayoutId) {
            return new AttachPopupView(context, atView, isCenterHorizontal, dismissOnTouchOutside,
                    data, iconIds, selectListener, bindLayoutId);
        }
    }
}
