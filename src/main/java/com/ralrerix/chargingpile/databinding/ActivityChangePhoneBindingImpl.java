/*
 * Connects the change-phone screen to ChangePhoneVM. Five observable State fields (old phone, new
 * phone, code text, code-clickable flag and verification code) flow into the views. The two edit
 * texts flow back into their States through inverse listeners. Each change source sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Clicks on the send-code and confirm views reach
 * _internalCallbackOnClick through numbered callbacks and are forwarded to the current ClickProxy.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 10 of the bindings array. Slots 0 to 5 hold the views that
        // carry expressions and are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.view_line1, 8);
        sViewsWithIds.put(R.id.ll_verify_code, 9);
        sViewsWithIds.put(R.id.view_line2, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText etNewPhone;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText etVerifyCode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvSendCode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvConfirm;
    // listeners
    private final android.view.View.OnClickListener mToConfirmCallback;
    /**
     * Built with callback id 1; that id selects the send-code branch.
     */
    private final android.view.View.OnClickListener mSendCodeCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNewPhoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.newPhone.get()
            //         is vm.newPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPhone);
            // localize variables for thread safety
            // vm.newPhone
            com.kunminx.architecture.ui.state.State<java.lang.String> vmNewPhone = null;
            // vm
            com.ralrerix.chargingpile.ui.vm.ChangePhoneVM vm = mVm;
            // vm.newPhone != null
            boolean vmNewPhoneJavaLangObjectNull = false;
            // vm.newPhone.get()
            java.lang.String vmNewPhoneGet = null;



            // When there is no model or no newPhone State, nothing is written and the typed text
            // exists only in the view.
            vmNewPhoneJavaLangObjectNull = (vm) != (null);
            if (vmNewPhoneJavaLangObjectNull) {


                vmNewPhone = vm.newPhone;

                vmNewPhoneJavaLangObjectNull = (vmNewPhone) != (null);
                if (vmNewPhoneJavaLangObjectNull) {




                    vmNewPhoneGet = callbackArg_0;

                    // Setting the State can notify this binding through slot 1, which marks 0x2
                    // and rebinds. The library's TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, so the round trip stops there.
                    vmNewPhone.set(vmNewPhoneGet);
                }
            }
        }
    };
    /**
     * Does the same as the new-phone listener, but for etVerifyCode and vm.verifyCode, which is
     * observed in slot 4.
     */
    private androidx.databinding.InverseBindingListener etVerifyCodeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.get()
            //         is vm.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // vm.verifyCode.get()
            java.lang.String vmVerifyCodeGet = null;
            // vm.verifyCode != null
            boolean vmVerifyCodeJavaLangObjectNull = false;
            // vm.verifyCode
            com.kunminx.architecture.ui.state.State<java.lang.String> vmVerifyCode = null;
            // vm
            com.ralrerix.chargingpile.ui.vm.ChangePhoneVM vm = mVm;



            vmVerifyCodeJavaLangObjectNull = (vm) != (null);
            if (vmVerifyCodeJavaLangObjectNull) {


                vmVerifyCode = vm.verifyCode;

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {




                    vmVerifyCodeGet = callbackArg_0;

                    vmVerifyCode.set(vmVerifyCodeGet);
                }
            }
        }
    };
    // Numbers of Variables and Includes
    private static final int NUMBER_OF_LOCALIZED_DEPENDENCIES = 5;
    // 0x1-0x10: vm states, 0x20: vm, 0x40: click, 0x80: first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 11 slots: 6 tagged views plus the 5 ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // NUMBER_OF_LOCALIZED_DEPENDENCIES sizes the observer table at 5, one slot for each State
        // that updateRegistration uses (0 to 4).
        super(bindingComponent, root, NUMBER_OF_LOCALIZED_DEPENDENCIES
            ,(androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            ,(androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            ,(androidx.appcompat.widget.Toolbar) bindings[6]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
            ,(android.view.View) bindings[8]
            ,(android.view.View) bindings[10]
            );
        this.etNewPhone = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        // Clearing each binding tag after mapping leaves the views with no leftover markers from
        // the layout.
        this.etNewPhone.setTag(null);
        this.etVerifyCode = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.etVerifyCode.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvConfirm.setTag(null);
        this.tvSendCode = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvSendCode.setTag(null);
        this.tvTip.setTag(null);
        // Stores this binding on the root so that later lookups on the same view find this
        // instance.
        setRootTag(root);
        // listeners
        mToConfirmCallback = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mSendCodeCallback = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first pass sees every field and callback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, the flags with the first-binding bit alone. 0x80 is
                // part of every mask in executeBindings, so one pass re-reads all States and
                // installs the one-time listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click bit 0x40, even though that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. Any id other than vm or click returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.ChangePhoneVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.ChangePhoneActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.ChangePhoneVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in each of the five State masks. The next pass therefore re-reads every
            // State from the new model and moves each observer registration onto its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.ChangePhoneActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x40 appears in no mask of executeBindings, so a new proxy alone updates no view.
            // Clicks still reach it because mClick is read each time a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is oldPhone,
        // 1 newPhone, 2 codeText, 3 codeClickable and 4 verifyCode. Each slot maps to dirty bits
        // 0x1 to 0x10 in turn. A false return tells the base class that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOldPhone((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNewPhone((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCodeText((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCodeClickable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmVerifyCode((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOldPhone(com.kunminx.architecture.ui.state.State<java.lang.String> VmOldPhone, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, because the State is read as
        // a single value through get(). The four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPhone(com.kunminx.architecture.ui.state.State<java.lang.String> VmNewPhone, int fieldId) {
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
    private boolean onChangeVmVerifyCode(com.kunminx.architecture.ui.state.State<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewPhoneGet = null;
        java.lang.String vmCodeTextGet = null;
        java.lang.String vmVerifyCodeGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmOldPhone = null;
        com.ralrerix.chargingpile.ui.vm.ChangePhoneVM vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxCodeClickableGet = false;
        java.lang.String vmOldPhoneGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmNewPhone = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCodeClickable = null;
        java.lang.Boolean vmCodeClickableGetJavaLangObjectNull = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmCodeText = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmVerifyCode = null;
        java.lang.String vmOldPhoneJavaLangStringTvTipCurrentVmOldPhone = null;

        // 0xbf covers every bit except 0x40, so the model is not read at all when only the click
        // proxy changed.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: a change to oldPhone sets 0x1. 0x1 & 0xa1 is non-zero, but 0x1 & 0xa2,
            // 0xa4, 0xa8 and 0xb0 are all zero, so only the tip text is recomputed.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.oldPhone
                        vmOldPhone = vm.oldPhone;
                    }
                    // Registration runs even when vmOldPhone is null; passing null drops any
                    // observer left on the previous model's field.
                    updateRegistration(0, vmOldPhone);


                    // With no model or no oldPhone State, vmOldPhoneGet stays null, and Java
                    // string concatenation then appends the text null to the fixed prefix.
                    if (vmOldPhone != null) {
                        // read vm.oldPhone.get()
                        vmOldPhoneGet = vmOldPhone.get();
                    }


                    // read ("更换手机号后，下次登录可使用新手机号登录。当前手机号 ") + (vm.oldPhone.get())
                    vmOldPhoneJavaLangStringTvTipCurrentVmOldPhone = ("更换手机号后，下次登录可使用新手机号登录。当前手机号 ") + (vmOldPhoneGet);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.newPhone
                        vmNewPhone = vm.newPhone;
                    }
                    updateRegistration(1, vmNewPhone);


                    if (vmNewPhone != null) {
                        // read vm.newPhone.get()
                        vmNewPhoneGet = vmNewPhone.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.codeText
                        vmCodeText = vm.codeText;
                    }
                    updateRegistration(2, vmCodeText);


                    if (vmCodeText != null) {
                        // read vm.codeText.get()
                        vmCodeTextGet = vmCodeText.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.codeClickable
                        vmCodeClickable = vm.codeClickable;
                    }
                    updateRegistration(3, vmCodeClickable);


                    // safeUnbox turns a missing or null Boolean into false. With no model, or with
                    // the flag unset, the send-code view is therefore made not clickable.
                    if (vmCodeClickable != null) {
                        // read vm.codeClickable.get()
                        vmCodeClickableGetJavaLangObjectNull = vmCodeClickable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.codeClickable.get())
                    androidxDatabindingViewDataBindingSafeUnboxCodeClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCodeClickableGetJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.verifyCode
                        vmVerifyCode = vm.verifyCode;
                    }
                    updateRegistration(4, vmVerifyCode);


                    if (vmVerifyCode != null) {
                        // read vm.verifyCode.get()
                        vmVerifyCodeGet = vmVerifyCode.get();
                    }
            }
        }
        // Views are written only after all reads. Each write block repeats the mask of its read
        // block, so a view changes only when its source, the model or the first pass calls for it.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPhone, vmNewPhoneGet);
        }
        // Work done only on the first pass: the two inverse text watchers, the fixed send-code
        // background and the debounced confirm click. None of these depend on model data.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPhoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeAttrChanged);
            // Every argument is a constant, so this background is set once and never follows the
            // model.
            com.kunminx.architecture.ui.bind.DrawablesBindingAdapter.setViewBackground(this.tvSendCode, 0, 0xff44ca67, 0, 0.0F, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // The confirm click is routed through onClickWithDebouncing with callback id 2.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.tvConfirm, mToConfirmCallback);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, vmVerifyCodeGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, vmCodeTextGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Re-applied whenever codeClickable or the model changes. The listener is always
            // mSendCodeCallback, and only the clickable state comes from the model.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvSendCode, mSendCodeCallback, androidxDatabindingViewDataBindingSafeUnboxCodeClickableGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The tip is rewritten only when oldPhone, the model or the first pass marks bit 0x1,
            // 0x20 or 0x80.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, vmOldPhoneJavaLangStringTvTipCurrentVmOldPhone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.ralrerix.chargingpile.ui.activity.ChangePhoneActivity.ClickProxy click = mClick;



        // mClick is read at click time, not bind time. A null proxy makes the click do nothing,
        // and an id other than 1 or 2 matches no case.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // click.toConfirm()
                    click.toConfirm();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // click.sendCode()
                    click.sendCode();
                }

                break;
            }
        }
    }
}
