/*
 * Fills one selectable row from a SAPClient: the client name, the MAC and a check image chosen
 * from isSelected. setData stores the object, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks the full-refresh bit 0x2. executeBindings clears the bits under the lock and
 * rewrites all three views from one snapshot when either bit is set. Selection is read only at
 * bind time, so toggling selected on the same object needs setData or invalidateAll to show.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralrerix.chargingpile.BR;

/**
 * Shows one phone to choose: its client name, MAC and selected mark.
 */
public class ItemChooseMobileBindingImpl extends ItemChooseMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all four views hold expressions and are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ItemChooseMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root, the name, the MAC and the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChooseMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing in SAPClient is watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; with mask 0x3 it forces all three views to bind on
                // the first pass.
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
            // Any id other than BR.data returns false. A value of another type fails in the cast.
            setData((com.ralrerix.chargingpile.data.bean.SAPClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ralrerix.chargingpile.data.bean.SAPClient Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks data for the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is registered; the call always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.data.bean.SAPClient data = mData;
        // 0x3 = 0x1 data | 0x2 full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataClientName = null;
            java.lang.String dataMac = null;
            boolean dataSelected = false;
            // With data null, both texts become null and selected stays false, so the image is
            // ic_check_n.
            if (data != null) {
                dataClientName = data.getClientName();
                dataMac = data.getMac();
                dataSelected = data.isSelected();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataClientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataMac);
            // selected true gives ic_check_c and false gives ic_check_n; the drawable is resolved
            // with the root view's context on every pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataSelected ? com.ralrerix.chargingpile.R.mipmap.ic_check_c : com.ralrerix.chargingpile.R.mipmap.ic_check_n));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
