/*
 * Connects the edit-share-account layout to an EditShareAccountVM, a RecyclerView adapter and a
 * click proxy, updating views in batches. Setters, and change callbacks from the view model's four
 * State fields, only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits. It re-reads and re-registers just the State fields whose own bit, the vm
 * bit or the full-rebind bit is set, then pushes the values into the views. Text watchers on the
 * two edit texts write typed text back into vm.nickName and vm.phone. Two debounced click
 * listeners reach the click proxy's toDel and toConfirm through _internalCallbackOnClick.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Acting as the click Listener itself lets both click callbacks share one dispatch method,
 * _internalCallbackOnClick, told apart by the source id each was built with.
 */
public class ActivityEditShareAccountBindingImpl extends ActivityEditShareAccountBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no expressions, so it is found by id and placed in slot 6 of
        // the bindings array. Slots 0 to 5 hold the root, the two edit texts, the recycler view
        // and the two text views that carry expressions.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback13;
    @NonNull
    private final View.OnClickListener mCallback14;
    // dirty flags, see the flag mapping at the end of the file
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditShareAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns 7 views in that slot order, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditShareAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields: slots 0 to 3 for vm.nickName, vm.isAdd,
        // vm.phone and vm.shareList. These match the updateRegistration calls in executeBindings
        // and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags only served to locate these views during mapping, so each is cleared once its
        // reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        // Storing this binding on the root lets DataBindingUtil find it again from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the case in _internalCallbackOnClick: mCallback13 (id 1,
        // attached to mboundView4) calls toDel, and mCallback14 (id 2, attached to mboundView5)
        // calls toConfirm.
        mCallback14 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        // Runs last so the callbacks and fields above exist before the first pass. The full-rebind
        // bit it sets is the only one that attaches the watchers, click listeners and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces the all-ones starting value. Every mask tested in
                // executeBindings (0x9f, 0x91, 0x92, 0x94, 0x98, 0xa0, 0x80) contains 0x80, so
                // this one bit makes the next pass refresh every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts, whether it came from a setter, a State change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an id this layout does not declare returns false and changes
        // nothing, so callers can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.EditShareAccountVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.EditShareAccountActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.EditShareAccountVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 sits inside the 0x91, 0x92, 0x94 and 0x98 masks, so a new vm makes the next
            // pass re-read and re-register all four State fields, replacing the registrations on
            // the old view model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules the pass instead of running it now, so several setters called in
        // a row lead to one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x20 appears only in the 0xa0 mask, so a new adapter just calls setAdapter on
            // the recycler view and leaves the view model reads untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.EditShareAccountActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x40, so changing the click proxy refreshes no
            // view. A new proxy still takes effect because the click callbacks read mClick when a
            // click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each cast relies on that slot
        // holding the State type registered for it.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNickName((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsAdd((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPhone((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShareList((com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNickName(com.kunminx.architecture.ui.state.State<java.lang.String> VmNickName, int fieldId) {
        // Only a whole-object change (BR._all) marks vm.nickName dirty; any other fieldId returns
        // false and leaves the flags alone. The three handlers below follow the same rule with
        // bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAdd(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(com.kunminx.architecture.ui.state.State<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShareList(com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice>> VmShareList, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change arriving while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice> vmShareListGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAddGetValueBooleanTrue = false;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmNickNameGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsAddGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPhoneGet = null;
        com.kunminx.architecture.ui.state.State<java.util.List<com.ralrerix.chargingpile.data.bean.ShareAccountInfo.ShareDevice>> vmShareListGet = null;
        com.ralrerix.chargingpile.ui.vm.EditShareAccountVM vm = mVm;
        java.lang.String vmNickNameGetValue = null;
        java.lang.String vmPhoneGetValue = null;
        java.lang.Boolean vmIsAddGetValue = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        boolean vmIsAddGetValueBoolean = false;

        // 0x9f covers the four State bits, the vm bit and the full-rebind bit. When only the
        // adapter (0x20) or click (0x40) changed, the view model is not read at all.
        if ((dirtyFlags & 0x9fL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.nickName
                        vmNickNameGet = vm.nickName;
                    }
                    // Registration runs even when vm or nickName is null, which clears slot 0 so
                    // an old State no longer reaches onFieldChange; with a null State the text
                    // stays null.
                    updateRegistration(0, vmNickNameGet);


                    if (vmNickNameGet != null) {
                        // read vm.nickName.get()
                        vmNickNameGetValue = vmNickNameGet.get();
                    }
            }
            // For isAdd, a null vm, State or value unboxes to false, so both edit texts get
            // disabled and the negated value passed for mboundView4 is true. For example, isAdd
            // holding true gives enabled fields, false for mboundView4 and true for mboundView5.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.isAdd
                        vmIsAddGet = vm.isAdd;
                    }
                    updateRegistration(1, vmIsAddGet);


                    if (vmIsAddGet != null) {
                        // read vm.isAdd.get()
                        vmIsAddGetValue = vmIsAddGet.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAdd.get())
                    vmIsAddGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAddGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isAdd.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAddGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vmIsAddGetValueBoolean));
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhoneGet = vm.phone;
                    }
                    updateRegistration(2, vmPhoneGet);


                    if (vmPhoneGet != null) {
                        // read vm.phone.get()
                        vmPhoneGetValue = vmPhoneGet.get();
                    }
            }
            // A null vm or shareList leaves the list null, and that null is still passed to
            // submitList below.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.shareList
                        vmShareListGet = vm.shareList;
                    }
                    updateRegistration(3, vmShareListGet);


                    if (vmShareListGet != null) {
                        // read vm.shareList.get()
                        vmShareListGetValue = vmShareListGet.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x91L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its contents already
            // match, so re-applying the same value does not reset the field or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmNickNameGetValue);
        }
        // All four isAdd-driven updates share one mask, so a change to isAdd, a new vm or a full
        // rebind updates the enabled state and both visibilities together.
        if ((dirtyFlags & 0x92L) != 0) {
            this.mboundView1.setEnabled(vmIsAddGetValueBoolean);
            this.mboundView2.setEnabled(vmIsAddGetValueBoolean);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmIsAddGetValueBooleanTrue);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView5, vmIsAddGetValueBoolean);
        }
        // These calls depend on no variable, so they run only on a full rebind: at construction
        // and whenever invalidateAll is called again.
        if ((dirtyFlags & 0x80L) != 0) {
            // The last argument is the listener fired on each text change. It is
            // mboundView1androidTextAttrChanged, which copies the field's text into vm.nickName,
            // making this field two-way. The next line does the same for mboundView2 and vm.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback13);
            // The background arguments are all constants, which is why this is set once under the
            // full-rebind bit rather than on any variable change.
            com.kunminx.architecture.ui.bind.DrawablesBindingAdapter.setViewBackground(this.mboundView4, 0, 0xffe5e5e5, 0, 0.0f, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                    0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                    0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback14);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPhoneGetValue);
        }
        // 0xa0 is the adapter bit plus the full-rebind bit.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // submitList is called after setAdapter within the same pass, so when both change
            // together the recycler view already has the new adapter when the list arrives.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.recyclerView, vmShareListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at click time, not at binding time, and a null proxy makes the click do
        // nothing. Only source ids 1 and 2 are handled; any other id falls through silently.
        switch(sourceId) {
            case 1: {
                // click
                com.ralrerix.chargingpile.ui.activity.EditShareAccountActivity.ClickProxy clickToDel = mClick;
                // click  != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (clickToDel) != (null);
                if (clickJavaLangObjectNull) {
                    clickToDel.toDel();
                }
                break;
            }
            case 2: {
                // click
                com.ralrerix.chargingpile.ui.activity.EditShareAccountActivity.ClickProxy clickToConfirm = mClick;
                // click  != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (clickToConfirm) != (null);
                if (clickJavaLangObjectNull) {
                    clickToConfirm.toConfirm();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView1's text changes: it reads the current text as a String and stores
        // it into vm.nickName, dropping the edit if vm or nickName is null.
        @Override
        public void onChange() {
            // Inverse of vm.nickName.get()
            //         is vm.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ralrerix.chargingpile.ui.vm.EditShareAccountVM vm = mVm;
            // vm.nickName != null
            boolean vmNickNameJavaLangObjectNull = false;
            // vm.nickName
            com.kunminx.architecture.ui.state.State<java.lang.String> vmNickName = null;


            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // vm.nickName
                vmNickName = vm.nickName;

                // vm.nickName != null
                vmNickNameJavaLangObjectNull = (vmNickName) != (null);
                if (vmNickNameJavaLangObjectNull) {
                    vmNickName.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the nickName listener for mboundView2: its text goes into vm.phone, and is
        // dropped when vm or phone is null.
        @Override
        public void onChange() {
            // Inverse of vm.phone.get()
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ralrerix.chargingpile.ui.vm.EditShareAccountVM vm = mVm;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm.phone
            com.kunminx.architecture.ui.state.State<java.lang.String> vmPhone1 = null;


            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // vm.phone
                vmPhone1 = vm.phone;

                // vm.phone != null
                vmPhoneJavaLangObjectNull = (vmPhone1) != (null);
                if (vmPhoneJavaLangObjectNull) {
                    vmPhone1.set(callbackArg_0);
                }
            }
        }
    };

}
// flag mapping
//   flag 0 (0x1L): vm.nickName
//   flag 1 (0x2L): vm.isAdd
//   flag 2 (0x4L): vm.phone
//   flag 3 (0x8L): vm.shareList
//   flag 4 (0x10L): vm
//   flag 5 (0x20L): adapter
//   flag 6 (0x40L): click
//   flag 7 (0x80L): full rebind
// !flag mapping
