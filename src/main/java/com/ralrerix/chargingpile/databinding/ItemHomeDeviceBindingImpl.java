/*
 * Binds one home-grid cell from a DeviceInfo and an enableEdit flag, which have separate dirty
 * bits (0x1, 0x2) and separate masks. Device fields are pushed when mask 0x5 matches, and the
 * delete view's visibility when mask 0x6 matches, so toggling edit mode does not re-read the
 * device. The full-refresh bit 0x4 is in both masks, and invalidateAll sets it so the first pass
 * binds everything. Device id -1 switches the cell between the normal container and the add view
 * mboundView7 through CommonBindingAdapter.visible. Nothing is observed, so a change inside the
 * DeviceInfo needs setData or invalidateAll.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Shows one home device: name, number, BLE and online marks, or the add tile for id -1. enableEdit
 * shows the delete button.
 */
public class ItemHomeDeviceBindingImpl extends ItemHomeDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry no expression; slots 8 to 11 only let the superclass receive
        // them.
        sViewsWithIds.put(R.id.ll_status_header, 8);
        sViewsWithIds.put(R.id.iv_status, 9);
        sViewsWithIds.put(R.id.iv_device_img, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;

    public ItemHomeDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: 0 to 7 for views with expressions, 8 to 11 for the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own field order, not slot order; for example, slot
        // 0 is passed sixth, and slot 11 is passed eighth as the loading indicator.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.llRoot.setTag(null);
        this.rlContainer.setTag(null);
        this.ivBleStatus.setTag(null);
        this.ivOnlineStatus.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        this.llDel.setTag(null);
        // mboundView7 is the only bound view without a superclass field, so it is kept here for
        // the add-tile visibility.
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x6, so the first pass sets the device views and the
                // delete visibility together.
                mDirtyFlags = 0x4L;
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
            // Only data and enableEdit are accepted; other ids return false, and a wrong type
            // fails in the cast.
            setData((com.ralrerix.chargingpile.data.bean.DeviceInfo) variable);
        }
        else if (BR.enableEdit == variableId) {
            setEnableEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ralrerix.chargingpile.data.bean.DeviceInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in mask 0x5 only, so a new device rewrites the cell without touching the
            // delete view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setEnableEdit(@Nullable java.lang.Boolean EnableEdit) {
        this.mEnableEdit = EnableEdit;
        synchronized(this) {
            // 0x2 is in mask 0x6 only, so toggling edit mode updates just the delete view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enableEdit);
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock so a setter racing with this pass keeps its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.data.bean.DeviceInfo data = mData;
        java.lang.Boolean enableEdit = mEnableEdit;
        // 0x5 = 0x1 data | 0x4 full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean dataIsAdd = false;
            boolean dataBle = false;
            int dataOnline = 0;
            java.lang.String dataName = null;
            java.lang.String dataNumber = null;
            // With data null, dataIsAdd stays false, so the normal container gets true and the add
            // view false, with ble_un and ic_4g_n icons and null texts.
            if (data != null) {
                // id -1 is the add-device tile
                dataIsAdd = data.getId() == -1;
                dataBle = data.isBle();
                // Only online == 1 selects ic_4g_c; any other value, such as 0 or 2, gives
                // ic_4g_n.
                dataOnline = data.getOnline();
                dataName = data.getName();
                dataNumber = data.getNumber();
            }
            // The container and the add view always receive opposite values, so for id -1 the
            // container gets false and mboundView7 gets true.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.rlContainer, !dataIsAdd);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView7, dataIsAdd);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBleStatus, androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataBle ? com.ralrerix.chargingpile.R.mipmap.ble_c : com.ralrerix.chargingpile.R.mipmap.ble_un));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivOnlineStatus, androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), dataOnline == 1 ? com.ralrerix.chargingpile.R.mipmap.ic_4g_c : com.ralrerix.chargingpile.R.mipmap.ic_4g_n));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, dataNumber);
        }
        // 0x6 = 0x2 enableEdit | 0x4 full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null enableEdit into false, so an unset flag passes false to
            // visible.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.llDel, androidx.databinding.ViewDataBinding.safeUnbox(enableEdit));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): enableEdit
        flag 2 (0x4L): null
    flag mapping end*/
}
