/*
 * Binds ChooseDeviceImgVM.list into the image list and installs the caller's adapter. Setters and
 * changes to the watched list State set bits in mDirtyFlags, and executeBindings reacts only to
 * the bits it finds. The root LinearLayoutCompat goes to the superclass as llRoot rather than
 * being kept in a private field. The close and confirm views are only located; this class sets no
 * text or taps on them.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Submits ChooseDeviceImgVM.list to the image grid through the adapter variable.
 */
public class FragmentChooseDeviceImgBindingImpl extends FragmentChooseDeviceImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        // Index 0 (the root) and index 1 (the list) are found by binding tags and these two by id,
        // so mapBindings gets 4 slots.
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views

    public FragmentChooseDeviceImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChooseDeviceImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field (vm.list). The arguments follow the superclass order, so bindings[2],
        // the close button, comes first and the root, bindings[0], second.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root's binding tag is cleared on llRoot, as no private field holds the root here.
        this.llRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone replaces every other bit. Both masks in executeBindings
                // include it, so the first pass does all the work.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id besides vm and adapter.
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.ChooseDeviceImgVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.ChooseDeviceImgVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 re-reads vm.list from the new vm and moves the slot 0 listener onto its State. A
            // null vm submits a null list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceImg>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceImg>> VmList, int fieldId) {
        // A field-specific change id returns false and marks nothing; only BR._all counts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.ChooseDeviceImgVM vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.util.List<com.ralrerix.chargingpile.data.bean.DeviceImg> vmListGet = null;
        if ((dirtyFlags & 0xbL) != 0) {
            // read vm.list
            com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceImg>> vmList = vm != null ? vm.list : null;
            updateRegistration(0, vmList);
            vmListGet = vmList != null ? vmList.get() : null;
        }
        // Runs when the adapter changed or on a full rebind (0xc). It comes before submitList, so
        // the list is sent after any new adapter is on the view.
        if ((dirtyFlags & 0xcL) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmListGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
