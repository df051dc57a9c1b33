/*
 * Binds the heading of one DeviceRecord row by writing getDate into a text view. It also hands the
 * row's nested RecyclerView to the superclass without binding anything to it. setData marks bit
 * 0x1 and invalidateAll marks the full-refresh bit 0x2. executeBindings clears both bits under the
 * lock and sets the date text when either was set. The record is not observed, so a changed date
 * shows only after setData or invalidateAll.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Shows the date heading of one DeviceRecord; the adapter fills the nested list of its orders.
 */
public class ItemDeviceRecordBindingImpl extends ItemDeviceRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view has no expression; slot 2 only lets the superclass receive it, and nothing
        // in this class sets its adapter or items.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemDeviceRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: the root, the date text and the nested RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, and the RecyclerView from slot 2 keeps its tag because it was found
        // by id.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit inside mask 0x3, so the date text is written on the
                // first pass even with no data.
                mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            // Only BR.data is accepted; other ids return false.
            setData((com.ralrerix.chargingpile.data.bean.DeviceRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ralrerix.chargingpile.data.bean.DeviceRecord Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks data for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so nothing reaches a case and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps a concurrent setData from
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.data.bean.DeviceRecord data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataDate = null;
            // A null record leaves dataDate null, which clears the heading text.
            if (data != null) {
                dataDate = data.getDate();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
