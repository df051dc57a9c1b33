/*
 * Keeps an add-device screen in step with an AddDeviceVM and a click proxy by way of a long of
 * dirty bits. The setters and the field listener set bits and ask for a rebind. executeBindings
 * then takes and clears those bits under the lock, and redoes only the work whose mask they hit.
 * Text flows both ways: vm.deviceNumber is pushed into the edit field, and each edit is written
 * back by the inverse listener. Taps on the three text views come back through numbered
 * OnClickListener instances into _internalCallbackOnClick, which picks the proxy method by that
 * number.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Binds the device-number field two-way to AddDeviceVM.deviceNumber and the scan, auto-scan and
 * add taps to the click proxy.
 */
public class ActivityAddDeviceBindingImpl extends ActivityAddDeviceBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is the one view found by id, and it fills slot 5; slots 0 to 4 hold the
        // bound views.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change of the edit field's text and copies it into vm.deviceNumber. While
        // no vm or no deviceNumber is set, the edit stays only in the view. The write fires the
        // field listener, which raises bit 0x1 and pushes the text back.
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so
        // the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of vm.deviceNumber.get()
            //         is vm.deviceNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.ralrerix.chargingpile.ui.vm.AddDeviceVM vm = mVm;
            if (vm != null && vm.deviceNumber != null) {
                vm.deviceNumber.set(callbackArg_0);
            }
        }
    };

    public ActivityAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the four other bound views (0 to 4), plus the toolbar (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of watched fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 scan, 2
        // auto-scan, 3 add.
        mCallback2 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        // Marks all work dirty, so the first pass fills the text, attaches the watcher and wires
        // the taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x8 falls in every mask executeBindings tests, so it
                // covers the bits it drops, and click's bit 0x4 is read nowhere there.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false so the caller can tell; a value of the
        // wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.AddDeviceVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.AddDeviceActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.AddDeviceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reruns the deviceNumber read, so the new vm's field is watched in place of
            // the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.AddDeviceActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is set, but no mask in executeBindings holds it; taps read mClick when they
            // happen, so a new proxy works at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeviceNumber((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeviceNumber(com.kunminx.architecture.ui.state.State<java.lang.String> VmDeviceNumber, int fieldId) {
        // Only the all-properties notice counts; any other field id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.AddDeviceVM vm = mVm;
        java.lang.String vmDeviceNumberGet = null;
        // 0xb is 0x8|0x2|0x1: the first pass, a new vm, or a new deviceNumber value. Example:
        // after a typed edit only 0x1 is set, so this block and the setText below run while the
        // 0x8 block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            // read vm.deviceNumber
            com.kunminx.architecture.ui.state.State<java.lang.String> vmDeviceNumber = vm != null ? vm.deviceNumber : null;
            // Watches the current State in slot 0; when vm or its field is null, null is passed
            // and nothing is watched.
            updateRegistration(0, vmDeviceNumber);
            vmDeviceNumberGet = vmDeviceNumber != null ? vmDeviceNumber.get() : null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no vm the value handed over is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDeviceNumberGet);
        }
        // Only the first pass and invalidateAll set 0x8, so the watcher and tap handlers are
        // attached once rather than on each text change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // Each tap view gets its own numbered callback.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback2);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.AddDeviceActivity.ClickProxy click = mClick;
        // With no proxy set, a tap is dropped.
        if (click == null) {
            return;
        }
        // Ids outside 1 to 3 fall through and do nothing.
        switch(sourceId) {
            case 1: {
                click.toScan();
                break;
            }
            case 2: {
                click.toAutoScan();
                break;
            }
            case 3: {
                click.toAdd();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.deviceNumber
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
