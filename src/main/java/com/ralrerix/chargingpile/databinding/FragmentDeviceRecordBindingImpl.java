/*
 * Binds the record panel of fragment_device_record to a DeviceDetailVM, a click proxy, a load-more
 * listener and a RecyclerView adapter. Each setter, and each change in one of six vm State fields,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose bits are set. Setting the vm re-reads all
 * six State fields and moves the change listeners onto them through updateRegistration; its slot
 * numbers match the cases in onFieldChange. Taps on the close button come back through
 * _internalCallbackOnClick, which calls the current click proxy.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;

/**
 * Implements the callback Listener so that the click listener built in the constructor can route
 * taps to _internalCallbackOnClick together with its source id.
 */
public class FragmentDeviceRecordBindingImpl extends FragmentDeviceRecordBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_header_label is found by its view id, at index 8 of the bindings array. The
        // views at indices 0 to 7 are located by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_header_label, 8);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;

    /**
     * mapBindings walks root and returns a 9-slot array, which the private constructor casts index
     * by index into the view fields.
     */
    public FragmentDeviceRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 6 is the count of observable slots, one for each vm State registered in
        // executeBindings with ids 0 to 5.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover tag. tvHeaderLabel is found by id and is therefore not in this list.
        this.ivClose.setTag(null);
        this.llRecordContainer.setTag(null);
        this.llRecordRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvMonthNum.setTag(null);
        this.tvTotalNum.setTag(null);
        this.tvWeekNum.setTag(null);
        // Links root to this binding, so a later bind on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Every mask tested in executeBindings includes 0x400, so the first pass runs every block.
        // That pass also wires the close button and the container background.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, since 0x400 alone already forces every view to
     * refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work. There are no included bindings to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter; an unknown id changes nothing and returns
     * false. A value of the wrong type for its id makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.DeviceDetailVM) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.LoadMoreListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting vm marks 0x40, even to the same object or to null. Every vm-derived mask (0x441 to
     * 0x460 and 0x47f) includes 0x40, so all six State fields are re-read and re-registered on the
     * next pass.
     */
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.DeviceDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the binding itself, separately from the view refresh that
        // requestRebind schedules.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Only the 0x480 block reads this listener, so this setter refreshes just the
     * SmartRefreshLayout's load-more hookup.
     */
    public void setLoadMoreListener(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.LoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 0x100 only reaches the 0x500 block, which swaps the RecyclerView adapter. The record
     * list is not resubmitted unless its own bits are set.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in no mask in executeBindings, so setting click updates no view.
     */
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * ViewDataBinding calls this when a State registered in slot localFieldId reports a change.
     * The cases match updateRegistration slots 0 to 5, and a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordList((com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceRecord>>) object, fieldId);
            case 1 :
                return onChangeVmMonthElec((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTotalElec((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmFinishState((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCheckRecord((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmWeekElec((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecordList(com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceRecord>> VmRecordList, int fieldId) {
        // Only a whole-object change (BR._all) marks the State dirty; any other fieldId returns
        // false and triggers nothing. The five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMonthElec(com.kunminx.architecture.ui.state.State<java.lang.String> VmMonthElec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalElec(com.kunminx.architecture.ui.state.State<java.lang.String> VmTotalElec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFinishState(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmFinishState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckRecord(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeekElec(com.kunminx.architecture.ui.state.State<java.lang.String> VmWeekElec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after vm.monthElec changes, onChangeVmMonthElec sets 0x2. The 0x47f test passes,
     * only the 0x442 read runs, and only the text block masked 0x442 updates; the other State
     * locals stay null because their blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock as the setters means a change that
        // arrives during this pass sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so a setter running during this pass cannot make
        // later blocks see a different vm, adapter or listener.
        com.ralrerix.chargingpile.ui.vm.DeviceDetailVM vm = mVm;
        java.lang.Boolean vmFinishStateGet = null;
        java.lang.String vmMonthElecGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCheckRecord = null;
        com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.LoadMoreListener loadMoreListener = mLoadMoreListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmFinishState = null;
        java.lang.String vmTotalElecGet = null;
        boolean vmCheckRecordGet = false;
        java.util.List<com.ralrerix.chargingpile.data.bean.DeviceRecord> vmRecordListGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmWeekElec = null;
        com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmMonthElec = null;
        com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.DeviceRecord>> vmRecordList = null;
        java.lang.String vmWeekElecGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmTotalElec = null;

        // 0x47f is bits 0 to 6 plus 0x400: any State change, a new vm or a full refresh. A change
        // to only the listener, adapter or click skips every vm read.
        if ((dirtyFlags & 0x47fL) != 0) {


            if ((dirtyFlags & 0x441L) != 0) {

                    if (vm != null) {
                        // read vm.recordList
                        vmRecordList = vm.recordList;
                    }
                    // Runs even when vm is null. Registering a null State drops slot 0's listener,
                    // so the previous vm's list stops triggering rebinds, and vmRecordListGet
                    // stays null.
                    updateRegistration(0, vmRecordList);


                    if (vmRecordList != null) {
                        // read vm.recordList.get()
                        vmRecordListGet = vmRecordList.get();
                    }
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    if (vm != null) {
                        // read vm.monthElec
                        vmMonthElec = vm.monthElec;
                    }
                    updateRegistration(1, vmMonthElec);


                    if (vmMonthElec != null) {
                        // read vm.monthElec.get()
                        vmMonthElecGet = vmMonthElec.get();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (vm != null) {
                        // read vm.totalElec
                        vmTotalElec = vm.totalElec;
                    }
                    updateRegistration(2, vmTotalElec);


                    if (vmTotalElec != null) {
                        // read vm.totalElec.get()
                        vmTotalElecGet = vmTotalElec.get();
                    }
            }
            if ((dirtyFlags & 0x448L) != 0) {

                    if (vm != null) {
                        // read vm.finishState
                        vmFinishState = vm.finishState;
                    }
                    updateRegistration(3, vmFinishState);


                    if (vmFinishState != null) {
                        // read vm.finishState.get()
                        vmFinishStateGet = vmFinishState.get();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (vm != null) {
                        // read vm.checkRecord
                        vmCheckRecord = vm.checkRecord;
                    }
                    updateRegistration(4, vmCheckRecord);


                    // safeUnbox turns a null Boolean into false, and vmCheckRecordGet also stays
                    // false when vm is null.
                    if (vmCheckRecord != null) {
                        // read vm.checkRecord.get()
                        vmCheckRecordGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckRecord.get());
                    }
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.weekElec
                        vmWeekElec = vm.weekElec;
                    }
                    updateRegistration(5, vmWeekElec);


                    if (vmWeekElec != null) {
                        // read vm.weekElec.get()
                        vmWeekElecGet = vmWeekElec.get();
                    }
            }
        }
        // Runs only on a full refresh, which the constructor triggers once. The close listener and
        // the llRecordContainer background use fixed arguments that no variable changes.
        if ((dirtyFlags & 0x400L) != 0) {

            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.ivClose, mCallback17);
            com.kunminx.architecture.ui.bind.DrawablesBindingAdapter.setViewBackground(this.llRecordContainer, 0, -419759105, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    35.0F, 0.0F, 35.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
        }
        // The container and the root both receive the same checkRecord boolean.
        if ((dirtyFlags & 0x450L) != 0) {

            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.llRecordContainer, vmCheckRecordGet);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.llRecordRoot, vmCheckRecordGet);
        }
        // 0x500 is the adapter bit 0x100 plus the full-refresh bit.
        if ((dirtyFlags & 0x500L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        // Runs after the adapter block in the same pass. It submits whatever the State holds,
        // including null when vm or recordList is absent.
        if ((dirtyFlags & 0x441L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmRecordListGet);
        }
        // finishLayoutState receives the raw Boolean, which may be null.
        if ((dirtyFlags & 0x448L) != 0) {

            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.finishLayoutState(this.smartRefreshLayout, vmFinishStateGet);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.setOnLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthNum, vmWeekElecGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalNum, vmMonthElecGet);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekNum, vmTotalElecGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // sourceId is not checked because the only listener routed here is the one created with id
        // 1.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // The proxy is read at tap time, so one set after binding takes effect immediately,
            // and a tap with no proxy set does nothing.
            click.toCloseRecord();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recordList
        flag 1 (0x2L): vm.monthElec
        flag 2 (0x4L): vm.totalElec
        flag 3 (0x8L): vm.finishState
        flag 4 (0x10L): vm.checkRecord
        flag 5 (0x20L): vm.weekElec
        flag 6 (0x40L): vm
        flag 7 (0x80L): loadMoreListener
        flag 8 (0x100L): adapter
        flag 9 (0x200L): click
        flag 10 (0x400L): null
    flag mapping end*/
}
