/*
 * Wires the account screen's three tap targets (tvChangePhone, mboundView2 and mboundView3) to
 * debounced handlers. Each is an OnClickListener that carries source id 1, 2 or 3 back to
 * _internalCallbackOnClick, which calls toChangePhone, toLogoff or toLogout on the current click
 * proxy. The layout displays no vm value, so there are no observable slots, and the handlers are
 * attached only when the full-invalidation bit 0x4 is set. setClick's bit 0x2 does not reattach
 * them, because the proxy is looked up at tap time.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Routes the change-phone, logoff and logout taps to the click proxy.
 */
public class ActivityMyAccountManageBindingImpl extends ActivityMyAccountManageBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is mapped by id, into slot 4; tvChangePhone is a tagged view in slot 1.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMyAccountManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 to 3 are the tagged root and text views and 4 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; slot 4 becomes the base's toolbar and slot 1 its tvChangePhone.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // tvChangePhone is assigned by the superclass constructor, so only its tag is cleared
        // here.
        this.tvChangePhone.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        // Sets the flags to 0x4, so the first pass attaches all three tap handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.MyAccountManageVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity.ClickProxy) variable);
        }
        else {
            // Any other variable id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.MyAccountManageVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit schedules a pass that changes nothing, because 0x1 & 0x4 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // For example, flags 0x2 give 0x2 & 0x4 = 0, so the handlers are not reattached; the
            // new proxy is used from the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits raised during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.MyAccountManageVM vm = mVm;
        if ((dirtyFlags & 0x4L) != 0) {
            // Each debounced handler keeps its own source id: 1 change phone, 2 logoff, 3 logout.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.tvChangePhone, mCallback1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback2);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity.ClickProxy click = mClick;
        // With no proxy set, every tap is ignored.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            // Case 1 is tvChangePhone, case 2 is mboundView2 and case 3 is mboundView3, following
            // the ids given to mCallback1 to mCallback3.
            case 1: {
                click.toChangePhone();
                break;
            }
            case 2: {
                click.toLogoff();
                break;
            }
            case 3: {
                click.toLogout();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
