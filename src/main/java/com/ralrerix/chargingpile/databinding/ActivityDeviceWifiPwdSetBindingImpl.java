/*
 * Keeps a Wi-Fi password screen in step with a DeviceWiFiPwdSetVM and a click proxy. Three State
 * fields are watched in slots 0 to 2. sapName fills the name view, and sapPwd is bound both ways
 * to the password field. isModify decides whether that field is enabled and which of the two tap
 * views is shown. executeBindings works from a locked snapshot of dirty bits and redoes only the
 * updates those bits reach. The confirm and modify taps reach the proxy through numbered
 * listeners.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Shows vm.sapName and edits vm.sapPwd. While vm.isModify holds, the field is locked and only the
 * modify button shows; otherwise the confirm button shows.
 */
public class ActivityDeviceWifiPwdSetBindingImpl extends ActivityDeviceWifiPwdSetBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and both labels are found by id into slots 5 to 7; slots 0 to 4 hold the
        // bound views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_wifi_ssid_label, 6);
        sViewsWithIds.put(R.id.tv_wifi_pwd_label, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etWifiPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies each edit of the password field into vm.sapPwd; with no vm or a null sapPwd, the
        // edit stays only in the view. The write raises bit 0x2 and the text is set back, which
        // setText skips when it is unchanged.
        @Override
        public void onChange() {
            // Inverse of vm.sapPwd.get()
            //         is vm.sapPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWifiPwd);
            com.ralrerix.chargingpile.ui.vm.DeviceWiFiPwdSetVM vm = mVm;
            if (vm != null && vm.sapPwd != null) {
                vm.sapPwd.set(callbackArg_0);
            }
        }
    };

    public ActivityDeviceWifiPwdSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, four other bound views, and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceWifiPwdSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of watched fields. The casts follow the base constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // These two base-class views are bound views (slots 1 and 2), so they are cleared like the
        // private ones; the views found by id are left as they are.
        this.tvWifiSsidName.setTag(null);
        this.etWifiPwd.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Id 1 is the confirm tap on slot 3, and id 2 the modify tap on slot 4.
        mCallback2 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests (0x29, 0x2a, 0x2c, 0x20), so setting
                // it alone redoes all the work; the dropped click bit 0x10 is read nowhere.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.DeviceWiFiPwdSetVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.DeviceWiFiPwdSetActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.DeviceWiFiPwdSetVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so a new vm re-reads and re-watches each of its
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceWiFiPwdSetActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask holds 0x10; taps read mClick when they happen, so a new proxy needs no view
            // update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSapName((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSapPwd((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsModify((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSapName(com.kunminx.architecture.ui.state.State<java.lang.String> VmSapName, int fieldId) {
        // Only the all-properties notice sets the bit; true lets the base class schedule a rebind,
        // and the two handlers below work the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSapPwd(com.kunminx.architecture.ui.state.State<java.lang.String> VmSapPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsModify(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsModify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under one lock, so a change during this pass gets a pass of its
            // own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.DeviceWiFiPwdSetVM vm = mVm;
        java.lang.String vmSapNameGet = null;
        java.lang.String vmSapPwdGet = null;
        java.lang.Boolean vmIsModifyGet = null;
        // 0x29 is sapName's 0x1 plus the vm bit 0x8 and the first-pass bit 0x20; 0x2a and 0x2c do
        // the same for sapPwd and isModify.
        if ((dirtyFlags & 0x29L) != 0) {
            // read vm.sapName
            com.kunminx.architecture.ui.state.State<java.lang.String> vmSapName = vm != null ? vm.sapName : null;
            updateRegistration(0, vmSapName);
            vmSapNameGet = vmSapName != null ? vmSapName.get() : null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // read vm.sapPwd
            com.kunminx.architecture.ui.state.State<java.lang.String> vmSapPwd = vm != null ? vm.sapPwd : null;
            updateRegistration(1, vmSapPwd);
            vmSapPwdGet = vmSapPwd != null ? vmSapPwd.get() : null;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // read vm.isModify
            com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsModify = vm != null ? vm.isModify : null;
            // Passing null, when vm or isModify is null, stops watching slot 2.
            updateRegistration(2, vmIsModify);
            vmIsModifyGet = vmIsModify != null ? vmIsModify.get() : null;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiSsidName, vmSapNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWifiPwd, vmSapPwdGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // safeUnbox makes a null value false. Example: with no vm, isModify reads false, so
            // the field is enabled, slot 3 gets true and slot 4 false. Once isModify holds true,
            // the field is locked and the two flags swap.
            boolean vmIsModify = androidx.databinding.ViewDataBinding.safeUnbox(vmIsModifyGet);
            this.etWifiPwd.setEnabled(!vmIsModify);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView3, !vmIsModify);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView4, vmIsModify);
        }
        // Only the first pass and invalidateAll set 0x20, so the watcher and both taps are wired
        // once.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWifiPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWifiPwdandroidTextAttrChanged);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.DeviceWiFiPwdSetActivity.ClickProxy click = mClick;
        // With no proxy set, a tap is dropped; ids other than 1 and 2 do nothing.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.toConfirm();
                break;
            }
            case 2: {
                click.toModify();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sapName
        flag 1 (0x2L): vm.sapPwd
        flag 2 (0x4L): vm.isModify
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
