/*
 * Binds one ShareDevice to a list item. setData stores the device and sets dirty bit 0x1, and
 * requestRebind schedules executeBindings. That method takes and clears the flags under the lock,
 * then writes the views. A device whose poilId is -1 hides the container holding name and card and
 * shows the layout in slot 4. Any other device, or none, shows the reverse. The seven views are
 * found once by mapBindings, and the constructor casts them out of that array by slot.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Shows one shared device: name and number, or the add tile for poilId -1.
 */
public class ItemShareDeviceBindingImpl extends ItemShareDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Slots 5 and 6 come after the root and
        // the four bound views, giving the seven slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_img, 5);
        sViewsWithIds.put(R.id.ll_del, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;

    public ItemShareDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShareDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to watch, which is why onFieldChange answers
        // false for every id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the binding tags once the views are taken keeps them from being mapped again;
        // setRootTag then ties the root to this binding.
        this.llRoot.setTag(null);
        this.rlContainer.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first pass with mData still null, so the views get values before any setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 on its own still passes the 0x3 test in executeBindings, so every view is
                // rewritten even if data never changed.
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
        // Any id other than BR.data returns false, telling the caller the variable was not taken.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed under the same monitor that executeBindings uses to read and clear, so a bit
            // set here is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing before the views are written means a setData arriving during the writes
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean dataIsAdd = false;
            java.lang.String dataName = null;
            java.lang.String dataCard = null;
            // With null data, dataIsAdd stays false, so the item shows as a normal entry with null
            // name and number.
            if (data != null) {
                // poilId -1 is the add tile
                dataIsAdd = data.getPoilId() == -1;
                dataName = data.getName();
                dataCard = data.getCard();
            }
            // The two visibilities are always opposite. For example, poilId -1 passes false for
            // the container and true for slot 4; poilId 7 passes true and false.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.rlContainer, !dataIsAdd);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView4, dataIsAdd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, dataCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
