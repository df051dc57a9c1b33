/*
 * Fills the main binding's view fields from the mapped slots and tracks three dirty bits: vm 0x1,
 * click 0x2 and full invalidation 0x4. executeBindings only takes and clears these bits, so it
 * writes to no view. setVm and setClick still store the value, notify BR.vm or BR.click listeners
 * and request a rebind. onFieldChange has no cases and returns false, which matches the zero
 * observable slots passed to the superclass.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * The main screen's views are driven from MainActivity; no expression reads vm or click.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every named view comes from this table: pager in slot 1, group in 2, buttons in 3 and 4;
        // slot 0 is the root layout.
        sViewsWithIds.put(R.id.vp_container, 1);
        sViewsWithIds.put(R.id.radio_group_bottom_nav, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_mine, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the casts map slot 2 to the group, slots 3 and 4 to the two buttons
        // and slot 1 to the pager.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the constructor's call sets it so
                // hasPendingBindings reports true until the first pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including vm or click, counts as pending even though no step here
            // reads them.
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
            setVm((com.ralrerix.chargingpile.ui.vm.MainVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.MainActivity.ClickProxy) variable);
        }
        else {
            // Returns false for ids other than vm and click.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.MainVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Raising this bit still schedules a pass, and that pass only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.MainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners registered on this binding that click changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so bits raised afterwards
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.MainVM vm = mVm;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
