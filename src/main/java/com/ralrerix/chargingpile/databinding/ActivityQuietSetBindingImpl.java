/*
 * Keeps the quiet-mode screen's views in step with QuietModeSetVM and forwards two taps to the
 * click proxy. Each setter or observed State change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The three vm States are watched through updateRegistration slots 0 to 2, which
 * report to onFieldChange. The click proxy is read only when a tap arrives, so replacing it never
 * needs a rebind.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Shows the hotspot name ("opencp_" + vm.deviceNo) and vm.sapPwd, submits vm.list of bound phones
 * to the list and routes the password-row and add-phone taps.
 */
public class ActivityQuietSetBindingImpl extends ActivityQuietSetBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at bindings index 6. Indexes 0 to 5 are views that
        // carry expressions and are found by their binding tags, so mapBindings gets 7 slots.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityQuietSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQuietSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding registers: deviceNo, sapPwd and list,
        // matching the slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each setTag(null) clears the marker the view was found by during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        // Forces a first full bind even before any variable is set, so the click listeners get
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so a full invalidation refreshes all views.
                mDirtyFlags = 0x40L;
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
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was not applied.
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.QuietModeSetVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.QuietModeSetActivity.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.QuietModeSetVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marking vm dirty (0x8) re-reads all three States, because a new vm brings new State
            // objects that must be registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.QuietModeSetActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests the 0x10 bit, so a new click proxy triggers a pass
            // that changes no view. Taps pick up the new proxy through mClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeviceNo((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSapPwd((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmList((com.kunminx.architecture.ui.state.State<java.util.ArrayList<com.ralrerix.chargingpile.data.bean.SAPClient>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeviceNo(com.kunminx.architecture.ui.state.State<java.lang.String> VmDeviceNo, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id returns false and leaves
        // the flags untouched.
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
    private boolean onChangeVmList(com.kunminx.architecture.ui.state.State<java.util.ArrayList<com.ralrerix.chargingpile.data.bean.SAPClient>> VmList, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being set then adds bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.QuietModeSetVM vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.String vmDeviceNoGet = null;
        java.lang.String vmSapPwdGet = null;
        java.util.ArrayList<com.ralrerix.chargingpile.data.bean.SAPClient> vmListGet = null;
        // 0x49 means full rebind, vm or deviceNo. Re-registering slot 0 moves its listener onto
        // the current vm's State.
        if ((dirtyFlags & 0x49L) != 0) {
            // read vm.deviceNo
            com.kunminx.architecture.ui.state.State<java.lang.String> vmDeviceNo = vm != null ? vm.deviceNo : null;
            updateRegistration(0, vmDeviceNo);
            vmDeviceNoGet = vmDeviceNo != null ? vmDeviceNo.get() : null;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // read vm.sapPwd
            com.kunminx.architecture.ui.state.State<java.lang.String> vmSapPwd = vm != null ? vm.sapPwd : null;
            updateRegistration(1, vmSapPwd);
            vmSapPwdGet = vmSapPwd != null ? vmSapPwd.get() : null;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // read vm.list
            com.kunminx.architecture.ui.state.State<java.util.ArrayList<com.ralrerix.chargingpile.data.bean.SAPClient>> vmList = vm != null ? vm.list : null;
            updateRegistration(2, vmList);
            vmListGet = vmList != null ? vmList.get() : null;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Shows the hotspot name; for example, deviceNo "A01" gives "opencp_A01".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ("opencp_") + (vmDeviceNoGet));
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSapPwdGet);
        }
        // Click listeners are installed only on a full rebind. Each one reads mClick when tapped,
        // so later setClick calls need no rebinding.
        if ((dirtyFlags & 0x40L) != 0) {
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback2);
        }
        // 0x60 means full rebind or a new adapter. This step runs before submitList in the same
        // pass, so a list is never handed to the view ahead of a newly set adapter.
        if ((dirtyFlags & 0x60L) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmListGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.QuietModeSetActivity.ClickProxy click = mClick;
        // With no click proxy set, taps are ignored.
        if (click == null) {
            return;
        }
        // Source id 1 is the password row (mboundView2) and 2 is the add-phone view (mboundView5);
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                click.toWifiPwdSet();
                break;
            }
            case 2: {
                click.toBind();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.deviceNo
        flag 1 (0x2L): vm.sapPwd
        flag 2 (0x4L): vm.list
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
}
