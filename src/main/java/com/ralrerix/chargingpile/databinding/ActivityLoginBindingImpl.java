/*
 * Keeps the login screen's views in step with a LoginVM and sends taps to a
 * LoginActivity.ClickProxy. The setters and the State-change callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, rereads
 * only the State values whose bits are set, and pushes them into the views. Three inverse
 * listeners copy user edits of the phone field, the code field and the checkbox back into the
 * matching State. One dispatcher routes four click sources by id to the proxy, and both vm and
 * click are null-checked before use.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralrerix.chargingpile.BR;

/**
 * Implements the callback Listener interface so that all four click listeners, each built with its
 * own source id, land in _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views with ids to fixed slots 12 and 13 of the 14-entry bindings array. Slots 0
     * to 11 hold views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrerix.chargingpile.R.id.toolbar, 12);
        sViewsWithIds.put(com.ralrerix.chargingpile.R.id.tv_bottom_agreement, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView9;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array. Slots 0 to 11 are found
        // through view tags and slots 12 and 13 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one watch slot for each State the layout reads: loginPhone, codeText,
        // isAgree, isWxLogin, codeClickable and verifyCode. These are slots 0 to 5, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view's
        // tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        // Lets bind(View) find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        // The ids 1 to 4 passed here are the sourceIds that _internalCallbackOnClick switches on.
        mCallback40 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 4);
        // Sets only the 0x100 bit, because the first pass must install listeners and backgrounds
        // as well as every value. This overwrites the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Sets 0x100 and no other bit. Every data block in executeBindings tests a mask that includes
     * 0x100, so one full pass recomputes all values and reinstalls the fixed listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still due. Bits are cleared only when executeBindings starts.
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

    // variable ids: 7 = vm, 2 = click
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell that this layout does not declare
        // that variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.LoginVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every State mask (0x141, 0x142 and so on), so a new vm makes all six
     * State values be reread and re-registered.
     */
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.LoginVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is outside the 0x17f data mask, and no view block tests it. The click listeners
     * read mClick only when a tap happens, so a new proxy takes effect without updating any view.
     */
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when a registered State fires. localFieldId is the slot given to updateRegistration,
     * so slot 3 means isWxLogin changed and results in bit 0x8. Unknown slots return false and
     * cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoginPhone((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCodeText((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsAgree((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsWxLogin((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCodeClickable((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmVerifyCode((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoginPhone(com.kunminx.architecture.ui.state.State<java.lang.String> VmLoginPhone, int fieldId) {
        // Only the BR._all change id marks the field dirty. Any other id returns false, and
        // nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeText(com.kunminx.architecture.ui.state.State<java.lang.String> VmCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAgree(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsWxLogin(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsWxLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeClickable(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCodeClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(com.kunminx.architecture.ui.state.State<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each State at most once per pass. Example: if isAgree alone fires, dirtyFlags is 0x4.
     * The test 0x4 & 0x144 is nonzero, so the checkbox block runs. The test 0x4 & 0x148 is zero,
     * so the isWxLogin visibility block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so a setter called during this pass cannot mix old
        // and new objects.
        com.ralrerix.chargingpile.ui.vm.LoginVM vm = mVm;
        com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy click = mClick;

        java.lang.String vmLoginPhoneGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmLoginPhone = null;
        java.lang.Boolean vmIsWxLoginGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsWxLogin = null;
        boolean vmIsAgreeGet = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsAgree = null;
        java.lang.String vmCodeTextGet = null;
        android.graphics.drawable.Drawable vmIsWxLoginMipmapIcPhoneGreyMipmapIcWxGrey = null;
        boolean commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCodeClickable = null;
        boolean commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1 = false;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmCodeText = null;
        boolean vmIsWxLoginGetBoolean = false;
        java.lang.String vmVerifyCodeGet = null;
        boolean vmCodeClickableGet = false;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmVerifyCode = null;

        // 0x17f covers the six State bits, vm (0x40) and invalidate-all (0x100). It excludes click
        // (0x80), which no view value depends on.
        if ((dirtyFlags & 0x17fL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.loginPhone
                        vmLoginPhone = vm.loginPhone;
                    }
                    // Moves slot 0 onto the current loginPhone State. If vm or its field is null,
                    // the slot watches nothing and the text becomes null.
                    updateRegistration(0, vmLoginPhone);


                    if (vmLoginPhone != null) {
                        // read vm.loginPhone.get()
                        vmLoginPhoneGet = vmLoginPhone.get();
                    }
            }
            // isWxLogin drives the drawable and seven visibility bindings, so all of them are
            // computed together in this block.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.isWxLogin
                        vmIsWxLogin = vm.isWxLogin;
                    }
                    updateRegistration(3, vmIsWxLogin);


                    if (vmIsWxLogin != null) {
                        // read vm.isWxLogin.get()
                        vmIsWxLoginGet = vmIsWxLogin.get();
                    }


                    // read safeUnbox(vm.isWxLogin.get())
                    vmIsWxLoginGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsWxLoginGet);
                // These local bits depend on isWxLogin and are set after the value is read. They
                // are not part of mDirtyFlags.
                if((dirtyFlags & 0x148L) != 0) {
                    if(vmIsWxLoginGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !vm.isWxLogin.get()
                    commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot = !vmIsWxLoginGetBoolean;
                    // read safeUnbox(!vm.isWxLogin.get())
                    commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1 = androidx.databinding.ViewDataBinding.safeUnbox(commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot);
                    // read vm.isWxLogin.get() ? @mipmap/ic_phone_grey : @mipmap/ic_wx_grey
                    vmIsWxLoginMipmapIcPhoneGreyMipmapIcWxGrey = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), vmIsWxLoginGetBoolean ? com.ralrerix.chargingpile.R.mipmap.ic_phone_grey : com.ralrerix.chargingpile.R.mipmap.ic_wx_grey);
            }
            // A null vm or State leaves vmCodeTextGet null, which clears the text of mboundView6.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.codeText
                        vmCodeText = vm.codeText;
                    }
                    updateRegistration(1, vmCodeText);


                    if (vmCodeText != null) {
                        // read vm.codeText.get()
                        vmCodeTextGet = vmCodeText.get();
                    }
            }
            // safeUnbox maps a null Boolean to false, so a missing isAgree value shows an
            // unchecked box.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.isAgree
                        vmIsAgree = vm.isAgree;
                    }
                    updateRegistration(2, vmIsAgree);


                    if (vmIsAgree != null) {
                        // read vm.isAgree.get()
                        vmIsAgreeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAgree.get());
                    }
            }
            // A null codeClickable value unboxes to false.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.codeClickable
                        vmCodeClickable = vm.codeClickable;
                    }
                    updateRegistration(4, vmCodeClickable);


                    if (vmCodeClickable != null) {
                        // read vm.codeClickable.get()
                        vmCodeClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCodeClickable.get());
                    }
            }
            // Fills the value for the verify-code field, which uses the same two-way pattern as
            // the phone field.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.verifyCode
                        vmVerifyCode = vm.verifyCode;
                    }
                    updateRegistration(5, vmVerifyCode);


                    if (vmVerifyCode != null) {
                        // read vm.verifyCode.get()
                        vmVerifyCodeGet = vmVerifyCode.get();
                    }
            }
        }
        // The same negated isWxLogin value goes to five views and the plain value goes to
        // mboundView9. Example: when isWxLogin is true, mboundView1, 3, 4 and 7 get
        // invisible(false), mboundView8 gets visible(false), and mboundView9 gets visible(true).
        if ((dirtyFlags & 0x148L) != 0) {

            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.invisible(this.mboundView1, commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1);
            // Sets the end drawable of the login-type toggle: ic_phone_grey when isWxLogin is
            // true, ic_wx_grey otherwise. Null isWxLogin counts as false.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView11, vmIsWxLoginMipmapIcPhoneGreyMipmapIcWxGrey);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.invisible(this.mboundView3, commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.invisible(this.mboundView4, commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.invisible(this.mboundView7, commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView8, commonBindingAdapterInvisibleVmIsWxLoginGetBooleanNot1);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.visible(this.mboundView9, vmIsWxLoginGetBoolean);
        }
        // Setting the checkbox fires its change listener. That writes the same value back into
        // isAgree.
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, vmIsAgreeGet);
        }
        // Listeners, click handlers and the fixed background are installed only on a full pass.
        if ((dirtyFlags & 0x100L) != 0) {

            // Hooks the checkbox to mboundView10androidCheckedAttrChanged so taps reach
            // vm.isAgree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, null, mboundView10androidCheckedAttrChanged);
            this.mboundView11.setOnClickListener(mCallback41);
            // Only the after-change hook carries a listener. It calls
            // mboundView2androidTextAttrChanged, which copies the typed phone number into
            // vm.loginPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            // Gives mboundView6 its fixed shape and colour. None of these arguments depend on vm,
            // so this runs only on a full pass.
            com.kunminx.architecture.ui.bind.DrawablesBindingAdapter.setViewBackground(this.mboundView6, 0, 0xff44ca67, 0, 0.0f, 0.0f, 0.0f, 10.0f, 0.0f, 0.0f,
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
            // mCallback39 (id 2) goes on mboundView8 and mCallback40 (id 3) on mboundView9. Both
            // go through the debouncing helper.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView8, mCallback39);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView9, mCallback40);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The setText adapter leaves the view as is when the text is unchanged. So the echo
            // after typing, from the inverse listener to loginPhone, then back through this line,
            // does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLoginPhoneGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmVerifyCodeGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmCodeTextGet);
        }
        // Runs when codeClickable, vm or all flags change.
        if ((dirtyFlags & 0x150L) != 0) {

            // Installs mCallback38 (sendCode) on mboundView6 and sets its clickable state from
            // codeClickable. Null or false leaves the view not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView6, mCallback38, vmCodeClickableGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback39;
    /**
     * mCallback40 has source id 3 and calls wxLogin.
     */
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into vm.isAgree. If vm or isAgree is null, the tap changes
        // only the view.
        @Override
        public void onChange() {
            // Inverse of vm.isAgree.get()
            //         is vm.isAgree.set((java.lang.Boolean) callbackArg_0)
            boolean isVmIsAgreeGet = mboundView10.isChecked();
            // vm
            com.ralrerix.chargingpile.ui.vm.LoginVM vm = mVm;
            // vm.isAgree != null
            boolean vmIsAgreeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isAgree
            com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsAgree = null;



            // mVm is read when the event fires, so a vm set later still receives edits.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsAgree = vm.isAgree;

                vmIsAgreeJavaLangObjectNull = (vmIsAgree) != (null);
                if (vmIsAgreeJavaLangObjectNull) {




                    // Setting the State calls onFieldChange slot 2, which marks 0x4 and rebinds
                    // the checkbox to the same value.
                    vmIsAgree.set(((boolean) (isVmIsAgreeGet)));
                }
            }
        }
    };
    /**
     * Text edits in mboundView2 flow into vm.loginPhone. getTextString converts the view's current
     * text to a String.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.loginPhone.get()
            //         is vm.loginPhone.set((java.lang.String) callbackArg_0)
            java.lang.String loginPhone1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // vm
            com.ralrerix.chargingpile.ui.vm.LoginVM vm = mVm;
            // vm.loginPhone != null
            boolean vmLoginPhoneJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.loginPhone
            com.kunminx.architecture.ui.state.State<java.lang.String> vmLoginPhone = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLoginPhone = vm.loginPhone;

                vmLoginPhoneJavaLangObjectNull = (vmLoginPhone) != (null);
                if (vmLoginPhoneJavaLangObjectNull) {




                    // This triggers slot 0 and then a rebind of mboundView2 with the same string.
                    vmLoginPhone.set(((java.lang.String) (loginPhone1)));
                }
            }
        }
    };
    /**
     * Same pattern as the phone field, but for mboundView5 and vm.verifyCode.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.get()
            //         is vm.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String verifyCode1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // vm.verifyCode != null
            boolean vmVerifyCodeJavaLangObjectNull = false;
            // vm.verifyCode
            com.kunminx.architecture.ui.state.State<java.lang.String> vmVerifyCode = null;
            // vm
            com.ralrerix.chargingpile.ui.vm.LoginVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerifyCode = vm.verifyCode;

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {




                    // A null vm or verifyCode drops the edit, and the field keeps only what the
                    // user typed.
                    vmVerifyCode.set(((java.lang.String) (verifyCode1)));
                }
            }
        }
    };


        /**
         * Every click from the four listeners ends here. sourceId is the id each listener was
         * built with in the constructor. Each case reads mClick at tap time and does nothing when
         * it is null.
         */
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Ids map to views as follows: 1 is mboundView6 (sendCode), 2 is mboundView8, 3 is
            // mboundView9, and 4 is mboundView11 (changeLoginType).
            switch(sourceId) {
                case 2: {
                    // click.phoneLogin()
                    boolean clickJavaLangObjectNull = false;
                    // click
                    com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy click = mClick;



                    clickJavaLangObjectNull = (click) != (null);
                    if (clickJavaLangObjectNull) {




                        click.phoneLogin();
                    }
                    break;
                }
                case 3: {
                    // click.wxLogin()
                    boolean clickJavaLangObjectNull = false;
                    // click
                    com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy click = mClick;



                    clickJavaLangObjectNull = (click) != (null);
                    if (clickJavaLangObjectNull) {




                        click.wxLogin();
                    }
                    break;
                }
                // Reached only while codeClickable was true at the last bind, because setOnClick
                // made the view unclickable otherwise.
                case 1: {
                    // click.sendCode()
                    boolean clickJavaLangObjectNull = false;
                    // click
                    com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy click = mClick;



                    clickJavaLangObjectNull = (click) != (null);
                    if (clickJavaLangObjectNull) {




                        click.sendCode();
                    }
                    break;
                }
                // Triggered from mboundView11, the view whose end drawable flips with isWxLogin.
                case 4: {
                    // click.changeLoginType()
                    boolean clickJavaLangObjectNull = false;
                    // click
                    com.ralrerix.chargingpile.ui.activity.LoginActivity.ClickProxy click = mClick;



                    clickJavaLangObjectNull = (click) != (null);
                    if (clickJavaLangObjectNull) {




                        click.changeLoginType();
                    }
                    break;
                }
            }
    }
}
