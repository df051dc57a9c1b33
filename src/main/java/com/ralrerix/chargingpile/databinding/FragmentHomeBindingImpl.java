/*
 * Implements FragmentHomeBinding by recording what changed in a long bit mask, mDirtyFlags, and
 * updating only the affected views in executeBindings. Setters set bits 4 to 7 and request a
 * rebind, changes in the four observed VM states arrive through onFieldChange and set bits 0 to 3,
 * and bit 8 (0x100) comes from invalidateAll and forces every branch. executeBindings copies and
 * clears the mask under a lock, re-registers observers on the states it reads, derives button
 * visibility and the title from enableEdit, then calls the binding adapters. Two click listeners
 * with ids 1 and 2 route through _internalCallbackOnClick to whatever ClickProxy is current.
 */
package com.ralrerix.chargingpile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralrerix.chargingpile.BR;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds each bound view by its
     * binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of tagged views to collect; indices 0 to 5 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves the observer slots 0 to 3 used by updateRegistration in
        // executeBindings; indices 3, 2, 5 and 4 map to the cancel button, more button, list and
        // refresh layout.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Clearing the binding tags frees each view's tag for other use once mapping is done;
        // setRootTag then tags the root with this binding.
        this.btnCancelManage.setTag(null);
        this.btnMoreAction.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x100, e.g. 0x111 for autoRefresh and 0x120 for the adapter.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from a setter whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored.
        boolean variableSet = true;
        // variable ids: 1 adapter, 2 click, 6 refreshListener, 7 vm
        if (BR.vm == variableId) {
            // A value of the wrong type for its id fails here with a ClassCastException.
            setVm((com.ralrerix.chargingpile.ui.vm.HomeVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.fragment.HomeFragment.ClickProxy) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.ralrerix.chargingpile.ui.fragment.HomeFragment.RefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.HomeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of all four VM-state masks, so swapping the VM re-reads and
            // re-registers every state.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x20 only matches the 0x120 mask, so just the RecyclerView adapter is rebound.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.fragment.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings contains 0x40, because the click callbacks read mClick
            // when a click happens rather than at bind time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.ralrerix.chargingpile.ui.fragment.HomeFragment.RefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // 0x80 matches only the 0x180 mask, which reinstalls the offset listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAutoRefresh((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmList((com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceInfo>>) object, fieldId);
            case 2 :
                return onChangeVmFinishState((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmEnableEdit((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAutoRefresh(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmAutoRefresh, int fieldId) {
        // Only BR._all counts, since each State is watched as a whole; any other field id leaves
        // the mask untouched and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the 0x112 branch, so the new list is submitted to the RecyclerView.
     */
    private boolean onChangeVmList(com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceInfo>> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the 0x114 branch, which calls finishLayoutState on the refresh layout.
     */
    private boolean onChangeVmFinishState(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmFinishState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the 0x118 branch, which updates both buttons' visibility and the title
     * together.
     */
    private boolean onChangeVmEnableEdit(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmEnableEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so every branch of this pass uses the same
        // value.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.Boolean vmAutoRefreshGet = null;
        com.ralrerix.chargingpile.ui.vm.HomeVM vm = mVm;
        java.util.List<com.ralrerix.chargingpile.data.bean.DeviceInfo> vmListGet = null;
        com.ralrerix.chargingpile.ui.fragment.HomeFragment.ClickProxy click = mClick;
        com.ralrerix.chargingpile.ui.fragment.HomeFragment.RefreshListener refreshListener = mRefreshListener;
        java.lang.Boolean vmFinishStateGet = null;
        boolean vmEnableEditGetBoolean = false;
        boolean invisibleMoreActionVmEnableEditGetBoolean = false;
        java.lang.String titleText = null;

        // 0x11f covers bits 0 to 4 and 8, so all VM reads are skipped when only the adapter, click
        // or listener changed.
        if ((dirtyFlags & 0x11fL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {
                    com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmAutoRefresh = null;
                    if (vm != null) {
                        // read Vm.autoRefresh
                        vmAutoRefresh = vm.autoRefresh;
                    }
                    // Moves observer slot 0 to the current autoRefresh state; with a null VM it
                    // receives null, and vmAutoRefreshGet stays null for setAutoRefresh.
                    updateRegistration(0, vmAutoRefresh);


                    if (vmAutoRefresh != null) {
                        // read Vm.autoRefresh.get()
                        vmAutoRefreshGet = vmAutoRefresh.get();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceInfo>> vmList = null;
                    if (vm != null) {
                        // read Vm.list
                        vmList = vm.list;
                    }
                    // Slot 1 follows vm.list; vmListGet stays null when the VM or its list is
                    // null, and that null is what submitList receives.
                    updateRegistration(1, vmList);


                    if (vmList != null) {
                        // read Vm.list.get()
                        vmListGet = vmList.get();
                    }
            }
            if ((dirtyFlags & 0x114L) != 0) {
                    com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmFinishState = null;
                    if (vm != null) {
                        // read Vm.finishState
                        vmFinishState = vm.finishState;
                    }
                    // Slot 2 follows vm.finishState in the same way as the other states.
                    updateRegistration(2, vmFinishState);


                    if (vmFinishState != null) {
                        // read Vm.finishState.get()
                        vmFinishStateGet = vmFinishState.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                    com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmEnableEdit = null;
                    if (vm != null) {
                        // read Vm.enableEdit
                        vmEnableEdit = vm.enableEdit;
                    }
                    // Slot 3 follows vm.enableEdit; its value drives three views below.
                    updateRegistration(3, vmEnableEdit);


                    // read Vm.enableEdit.get()
                    vmEnableEditGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableEdit != null ? vmEnableEdit.get() : null);
                if((dirtyFlags & 0x118L) != 0) {
                    if(vmEnableEditGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // title text depends on whether edit mode is on
                    titleText = ((vmEnableEditGetBoolean) ? ("\u7ba1\u7406\u5145\u7535\u6869") : ("\u6211\u7684\u8bbe\u5907"));


                    // read !Vm.enableEdit.get()
                    invisibleMoreActionVmEnableEditGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!vmEnableEditGetBoolean));
            }
        }
        // A null VM or state unboxes to false, so it shows the second title and the more button.
        if ((dirtyFlags & 0x118L) != 0) {
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.btnCancelManage, vmEnableEditGetBoolean);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.btnMoreAction, invisibleMoreActionVmEnableEditGetBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full invalidation; the listeners are final, so installing them once
            // is enough, and each button keeps its own id (cancel 2, more 1).
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.btnCancelManage, mCallback16);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.btnMoreAction, mCallback15);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // On a full rebind the adapter is set before submitList runs in the same pass.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmListGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.setAutoRefresh(this.smartRefreshLayout, vmAutoRefreshGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // Receives the raw Boolean, which may be null when the VM or state is missing.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.finishLayoutState(this.smartRefreshLayout, vmFinishStateGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // 0x180 rebinds the listener when it changes or on a full rebind; a null listener is
            // passed through as is.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.setOffsetChangeListener(this.smartRefreshLayout, refreshListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with: 1 from mCallback15, 2 from mCallback16.
        switch(sourceId) {
            case 1: {
                // click:toMore
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.HomeFragment.ClickProxy click = mClick;



                // mClick is read at click time, so a proxy set after binding takes effect at once,
                // and a null proxy makes the click do nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.toMore();
                }
                break;
            }
            case 2: {
                // click:toCancelManage
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.HomeFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.toCancelManage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.autoRefresh
        flag 1 (0x2L): vm.list
        flag 2 (0x4L): vm.finishState
        flag 3 (0x8L): vm.enableEdit
        flag 4 (0x10L): vm
        flag 5 (0x20L): adapter
        flag 6 (0x40L): click
        flag 7 (0x80L): refreshListener
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.enableEdit false
        flag 10 (0x400L): vm.enableEdit true
    flag mapping end*/
}
