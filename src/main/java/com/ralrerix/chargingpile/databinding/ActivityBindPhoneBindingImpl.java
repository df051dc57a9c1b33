/*
 * Keeps a bind-phone screen in step with a BindPhoneVM and a click proxy. Four State fields of the
 * vm are watched in slots 0 to 3. A change in one sets its dirty bit, and executeBindings, working
 * from a locked snapshot of the bits, redoes only the reads and view updates those bits reach. The
 * phone and code fields also write back into the vm through inverse listeners. The text view that
 * shows vm.codeText also takes the send-code tap, gated by vm.codeClickable. The last text view
 * sends the bind tap through CommonBindingAdapter.onClickWithDebouncing.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Binds the bind-phone screen to BindPhoneVM: phone and code two-way, the countdown text and the
 * send-code and bind taps.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is the one view found by id, and it fills slot 5 after the bound views 0 to
        // 4.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies each edit of the phone field into vm.bindPhone; with no vm or a null bindPhone,
        // the edit stays only in the view. The write raises bit 0x1 and pushes the text back,
        // which setText skips when it already matches.
        @Override
        public void onChange() {
            // Inverse of vm.bindPhone.get()
            //         is vm.bindPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.ralrerix.chargingpile.ui.vm.BindPhoneVM vm = mVm;
            if (vm != null && vm.bindPhone != null) {
                vm.bindPhone.set(callbackArg_0);
            }
        }
    };
    /**
     * Does the same for the code field and vm.verifyCode, whose write raises bit 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.get()
            //         is vm.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.ralrerix.chargingpile.ui.vm.BindPhoneVM vm = mVm;
            if (vm != null && vm.verifyCode != null) {
                vm.verifyCode.set(callbackArg_0);
            }
        }
    };

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of watched fields, one per case of onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Id 1 is the send-code tap and id 2 the bind tap; _internalCallbackOnClick switches on
        // them.
        mCallback2 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask executeBindings tests, so assigning it alone still
                // redoes all the work. Only click's 0x20 is dropped, and nothing reads that bit.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.BindPhoneVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.BindPhoneActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.BindPhoneVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new vm re-reads and re-watches every State
            // field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.BindPhoneActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask holds 0x20; the proxy is read at tap time, so a new one takes effect without
            // a view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBindPhone((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCode((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCodeText((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCodeClickable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBindPhone(com.kunminx.architecture.ui.state.State<java.lang.String> VmBindPhone, int fieldId) {
        // Only the all-properties notice sets the bit. Returning true lets the base class schedule
        // a rebind, while false leaves the views as they are; the three handlers below follow the
        // same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(com.kunminx.architecture.ui.state.State<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeText(com.kunminx.architecture.ui.state.State<java.lang.String> VmCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeClickable(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCodeClickable, int fieldId) {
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
            // Reads and clears the bits under one lock, so changes made during this pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.BindPhoneVM vm = mVm;
        java.lang.String vmBindPhoneGet = null;
        java.lang.String vmVerifyCodeGet = null;
        java.lang.String vmCodeTextGet = null;
        java.lang.Boolean vmCodeClickableGet = null;
        // Each mask is the field's own bit plus the vm bit (0x10) and the first-pass bit (0x40):
        // 0x51 for bindPhone, 0x52 verifyCode, 0x54 codeText, 0x58 codeClickable. Example: a new
        // codeText value alone leaves 0x4, which only 0x54 hits, so only the text of that view is
        // set.
        if ((dirtyFlags & 0x51L) != 0) {
            // read vm.bindPhone
            com.kunminx.architecture.ui.state.State<java.lang.String> vmBindPhone = vm != null ? vm.bindPhone : null;
            // Passing null, when vm or the field is null, stops watching slot 0.
            updateRegistration(0, vmBindPhone);
            vmBindPhoneGet = vmBindPhone != null ? vmBindPhone.get() : null;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // read vm.verifyCode
            com.kunminx.architecture.ui.state.State<java.lang.String> vmVerifyCode = vm != null ? vm.verifyCode : null;
            updateRegistration(1, vmVerifyCode);
            vmVerifyCodeGet = vmVerifyCode != null ? vmVerifyCode.get() : null;
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // read vm.codeText
            com.kunminx.architecture.ui.state.State<java.lang.String> vmCodeText = vm != null ? vm.codeText : null;
            updateRegistration(2, vmCodeText);
            vmCodeTextGet = vmCodeText != null ? vmCodeText.get() : null;
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // read vm.codeClickable
            com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCodeClickable = vm != null ? vm.codeClickable : null;
            updateRegistration(3, vmCodeClickable);
            // A null value stays null here, and safeUnbox below turns it into false, so with no vm
            // the send-code tap is off.
            vmCodeClickableGet = vmCodeClickable != null ? vmCodeClickable.get() : null;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBindPhoneGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmVerifyCodeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The text goes to the same view that takes the send-code tap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCodeTextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // the send-code tap is enabled only while vm.codeClickable holds true
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback1, androidx.databinding.ViewDataBinding.safeUnbox(vmCodeClickableGet));
        }
        // Only the first pass and invalidateAll set 0x40, so the watchers and the bind tap are
        // attached once.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // Unlike the send-code tap, this one has no clickable flag and is wired only once.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.BindPhoneActivity.ClickProxy click = mClick;
        // With no proxy set, a tap is dropped.
        if (click == null) {
            return;
        }
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                click.sendCode();
                break;
            }
            case 2: {
                click.bindPhone();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bindPhone
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm.codeText
        flag 3 (0x8L): vm.codeClickable
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
