/*
 * Fills one row from a DeviceInfo, which is held in mData through setData. Nothing inside the
 * object is observed, so a later change to the same DeviceInfo appears only after setData or
 * invalidateAll runs again. executeBindings takes the dirty bits under the lock and rewrites all
 * four views together whenever data or the full-refresh bit is set. The image and the checked
 * state are turned into drawables at bind time, using the root view's context.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralrerix.chargingpile.BR;

/**
 * Shows one DeviceInfo of the bottom chooser: its image, name, number and checked mark.
 */
public class ItemBottomDeviceBindingImpl extends ItemBottomDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id-only slot; all five views hold expressions and are found by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public ItemBottomDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root layout, then the image, the name, the number and the
        // check mark views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBottomDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: setData is the only way in, and onFieldChange never sees a call it
        // handles.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and mask 0x3 includes it, so the first pass binds
                // every view even before setData is called.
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
        // Only BR.data is accepted. Any other id returns false, and a non-DeviceInfo value fails
        // in the cast.
        if (BR.data == variableId) {
            setData((com.ralrerix.chargingpile.data.bean.DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ralrerix.chargingpile.data.bean.DeviceInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Set 0x1 before requesting the rebind, so executeBindings finds the bit when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is registered, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setData racing with this pass sets its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.data.bean.DeviceInfo data = mData;
        // 0x3 = 0x1 data | 0x2 full refresh; both cases rebuild every view from the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataName = null;
            java.lang.String dataNumber = null;
            int dataImage = 0;
            boolean dataChecked = false;
            // With data null, every value keeps its default: both texts are set to null, image 0
            // ends on img_blacke_device_two, and checked false gives ic_device_check_n.
            if (data != null) {
                dataName = data.getName();
                dataNumber = data.getNumber();
                // Any image outside 1 to 3, for example 0 or 5, falls to the last branch of the
                // chain below and shows the same drawable as 4.
                dataImage = data.getImage();
                dataChecked = data.isChecked();
            }
            // image 1..4: white one, white two, black one, black two
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataImage == 1 ? com.ralrerix.chargingpile.R.mipmap.img_white_device_one : dataImage == 2 ? com.ralrerix.chargingpile.R.mipmap.img_white_device_two : dataImage == 3 ? com.ralrerix.chargingpile.R.mipmap.img_blacke_device_one : com.ralrerix.chargingpile.R.mipmap.img_blacke_device_two));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNumber);
            // The check mark is swapped between two drawables rather than hidden, so the row
            // always shows one of ic_device_check_c or ic_device_check_n.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataChecked ? com.ralrerix.chargingpile.R.mipmap.ic_device_check_c : com.ralrerix.chargingpile.R.mipmap.ic_device_check_n));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
