/*
 * Binds an item_device_img row to one DeviceImg. The root layout's background is a selected or
 * unselected image, and the inner image view shows the drawable named by the item's resource id.
 * setData sets flag 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock, and if either bit is set it reads the item and loads both drawables through
 * AppCompatResources. No observable slots are registered, so a change inside a DeviceImg appears
 * only after setData or invalidateAll is called again.
 */
package com.ralrerix.chargingpile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

public class ItemDeviceImgBindingImpl extends ItemDeviceImgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemDeviceImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills two slots: 0 is the root LinearLayoutCompat and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeviceImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass finds both view fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The single mask 0x3 includes it, so the first
                // pass binds both views even while mData is still null.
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
        // Only the data id is accepted, and any other id returns false without a rebind.
        boolean variableSet = true;
        // variable id 3 = data
        if (BR.data == variableId) {
            setData((com.ralrerix.chargingpile.data.bean.DeviceImg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralrerix.chargingpile.data.bean.DeviceImg Data) {
        this.mData = Data;
        synchronized(this) {
            // One bit is enough because the only mask, 0x3, rebinds both views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataGetResId = 0;
        boolean dataIsSelected = false;
        int dataIsSelectedBgImgSelectedBgImgUnselect = 0;
        com.ralrerix.chargingpile.data.bean.DeviceImg data = mData;
        android.graphics.drawable.Drawable dataResIdAndroidxAppcompatContentResResourcesDrawableSafeUnboxMboundView1AndroidContentContextDataGetResId = null;
        android.graphics.drawable.Drawable dataIsSelectedMboundView0AndroidDrawableDrawableBgImgSelectedAndroidDrawableDrawableBgImgUnselect = null;

        // 0x3 covers data (0x1) and full invalidation (0x2), so both drawables are reloaded
        // whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With data null, isSelected stays false and resId stays 0, and those defaults go
                // into the drawable lookups below.
                if (data != null) {
                    // read data.isSelected()
                    dataIsSelected = data.isSelected();
                    // read data.resId
                    dataGetResId = data.getResId();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read data.isSelected() ? @mipmap/bg_img_selected : @mipmap/bg_img_unselect
                dataIsSelectedBgImgSelectedBgImgUnselect = ((dataIsSelected) ? (R.mipmap.bg_img_selected) : (R.mipmap.bg_img_unselect));
                // Both drawables are resolved from the root view's context. For example,
                // isSelected true selects R.mipmap.bg_img_selected for the background, and false
                // selects R.mipmap.bg_img_unselect.
                dataResIdAndroidxAppcompatContentResResourcesDrawableSafeUnboxMboundView1AndroidContentContextDataGetResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataGetResId);
                dataIsSelectedMboundView0AndroidDrawableDrawableBgImgSelectedAndroidDrawableDrawableBgImgUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataIsSelectedBgImgSelectedBgImgUnselect);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same mask as the block above, so the two views always receive the
            // drawables just loaded in this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, dataIsSelectedMboundView0AndroidDrawableDrawableBgImgSelectedAndroidDrawableDrawableBgImgUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dataResIdAndroidxAppcompatContentResResourcesDrawableSafeUnboxMboundView1AndroidContentContextDataGetResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isSelected() ? @mipmap/bg_img_selected : @mipmap/bg_img_unselect
        flag 3 (0x8L): data.isSelected() ? @mipmap/bg_img_selected : @mipmap/bg_img_unselect
    flag mapping end*/
}
