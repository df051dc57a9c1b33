/*
 * Copies view-model values into the device-detail views and routes three clickable views to the
 * ClickProxy. All state lives in one long of dirty bits, mDirtyFlags, guarded by
 * synchronized(this). setVm, setClick, invalidateAll and the observable callbacks only set bits
 * and request a rebind. executeBindings later takes and clears every bit at once and updates only
 * the views whose bits were set. Each State field is registered in its own slot 0–7, so a later
 * change to it returns through onFieldChange as one bit.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Implementing the Listener interface lets the three OnClickListener objects call back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentDeviceDetailBindingImpl extends FragmentDeviceDetailBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 12–24 of the bindings
        // array. Slots 0–11 hold the views that carry expressions, so the size of 25 passed to
        // mapBindings must cover both ranges.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_temperature_label, 12);
        sViewsWithIds.put(R.id.tv_CP_label, 13);
        sViewsWithIds.put(R.id.tv_PWM_label, 14);
        sViewsWithIds.put(R.id.rl_device_container, 15);
        sViewsWithIds.put(R.id.iv_small_state, 16);
        sViewsWithIds.put(R.id.tv_small_state, 17);
        sViewsWithIds.put(R.id.tv_volt_label, 18);
        sViewsWithIds.put(R.id.text_switcher_volt, 19);
        sViewsWithIds.put(R.id.bottom_indicator_volt, 20);
        sViewsWithIds.put(R.id.tv_electricity_label, 21);
        sViewsWithIds.put(R.id.text_switcher_electricity, 22);
        sViewsWithIds.put(R.id.bottom_indicator_electricity, 23);
        sViewsWithIds.put(R.id.tv_power_label, 24);
    }
    /**
     * Root layout plus two bound views without ids; they are reachable only through these private
     * fields. mboundView3 is the toFinish button and mboundView4 shows singleElec.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Each listener carries a source id: mCallback9 uses 3, mCallback10 uses 2 and mCallback8 uses
     * 1. The id, not the field name, decides which branch of _internalCallbackOnClick runs.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Maps all 25 views under root into an array, then hands that array to the private
     * constructor.
     */
    public FragmentDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots and matches cases 0–7 in onFieldChange. The casts
        // pick views by array index, so the order of arguments must match the parameter order of
        // FragmentDeviceDetailBinding's constructor.
        super(bindingComponent, root, 8
            , (com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout) bindings[23]
            , (com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextSwitcher) bindings[22]
            , (android.widget.TextSwitcher) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tags of the bound views (slots 0–11) once they are held in fields.
        this.ivCenterState.setTag(null);
        this.ivDevice.setTag(null);
        this.ivGif.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCPVal.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceNumber.setTag(null);
        this.tvPWMVal.setTag(null);
        this.tvPowerVal.setTag(null);
        this.tvTemperatureVal.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Sets only the initial-binding bit and schedules the first pass, which attaches the three
        // listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits. 0x400 alone is enough because every mask
                // tested in executeBindings includes it; for example, 0x501 & 0x400 is nonzero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setter, field change or invalidateAll
     * and the next executeBindings.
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
     * Dispatches by BR id and returns false for ids this layout doesn't declare, so the caller can
     * tell that the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.DeviceDetailVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.DeviceDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is part of every property mask from 0x501 to 0x580. A new vm therefore
            // re-reads all eight State fields and re-registers their slots.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x200. The click branches read mClick when a tap
            // arrives, so a new ClickProxy applies to the next tap without re-attaching listeners.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets bit
     * 1<<n; for example, slot 5 (deviceImg) sets 0x20. Returning true makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCp((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPower((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTemperature((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSingleElec((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDeviceName((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDeviceImg((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmMaxAmp((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmDeviceNo((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCp(com.kunminx.architecture.ui.state.State<java.lang.String> VmCp, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Any other property id
        // returns false, so no rebind follows. Each handler below repeats this with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPower(com.kunminx.architecture.ui.state.State<java.lang.String> VmPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTemperature(com.kunminx.architecture.ui.state.State<java.lang.String> VmTemperature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSingleElec(com.kunminx.architecture.ui.state.State<java.lang.String> VmSingleElec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(com.kunminx.architecture.ui.state.State<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceImg(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmDeviceImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxAmp(com.kunminx.architecture.ui.state.State<java.lang.String> VmMaxAmp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceNo(com.kunminx.architecture.ui.state.State<java.lang.String> VmDeviceNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change that arrives during this pass
        // set fresh bits and request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCpVal = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmCp = null;
        // The view model is read once, so the whole pass works from one snapshot even if setVm
        // runs meanwhile.
        com.ralrerix.chargingpile.ui.vm.DeviceDetailVM vm = mVm;
        java.lang.String vmPowerVal = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPower = null;
        com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;
        java.lang.String vmTemperatureVal = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmTemperature = null;
        java.lang.String vmSingleElecVal = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmSingleElec = null;
        java.lang.String vmDeviceNameVal = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmDeviceName = null;
        java.lang.Integer vmDeviceImgVal = null;
        com.kunminx.architecture.ui.state.State<java.lang.Integer> vmDeviceImg = null;
        java.lang.String vmMaxAmpVal = null;
        int safeUnboxVmDeviceImgVal = 0;
        boolean vmDeviceImgEqualsOne = false;
        boolean vmDeviceImgEqualsTwo = false;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmMaxAmp = null;
        java.lang.String vmDeviceNoJavaLangString = null;
        java.lang.String vmDeviceNoVal = null;
        com.kunminx.architecture.ui.state.State vmDeviceNo = null;
        android.graphics.drawable.Drawable vmDeviceImgDrawable = null;

        // 0x5ff is the union of the eight field bits, vm (0x100) and the initial bit (0x400). When
        // only 0x200 is set, none of the reads run.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each block runs when its own bit, vm or the initial bit is set. After setVm, for
            // example, 0x501 matches through 0x100.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.cp
                        vmCp = vm.cp;
                    }
                    // Re-registering slot 0 with the current State, or with null when vm is null,
                    // detaches any earlier object. An old vm's cp then no longer marks this
                    // binding dirty.
                    updateRegistration(0, vmCp);


                    // With no vm or no cp, vmCpVal stays null and tvCPVal is given null text.
                    if (vmCp != null) {
                        // read vm.cp.get()
                        vmCpVal = vmCp.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.power
                        vmPower = vm.power;
                    }
                    updateRegistration(1, vmPower);


                    if (vmPower != null) {
                        // read vm.power.get()
                        vmPowerVal = vmPower.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.temperature
                        vmTemperature = vm.temperature;
                    }
                    updateRegistration(2, vmTemperature);


                    if (vmTemperature != null) {
                        // read vm.temperature.get()
                        vmTemperatureVal = vmTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (vm != null) {
                        // read vm.singleElec
                        vmSingleElec = vm.singleElec;
                    }
                    updateRegistration(3, vmSingleElec);


                    if (vmSingleElec != null) {
                        // read vm.singleElec.get()
                        vmSingleElecVal = vmSingleElec.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.deviceName;
                    }
                    updateRegistration(4, vmDeviceName);


                    if (vmDeviceName != null) {
                        // read vm.deviceName.get()
                        vmDeviceNameVal = vmDeviceName.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing value falls to the black
            // background. For value 2, equalsOne is false, 0x800 is set below, and the later == 2
            // test makes whiteDevice true.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.deviceImg
                        vmDeviceImg = vm.deviceImg;
                    }
                    updateRegistration(5, vmDeviceImg);


                    if (vmDeviceImg != null) {
                        // read vm.deviceImg.get()
                        vmDeviceImgVal = vmDeviceImg.get();
                    }


                    // read safeUnbox(vm.deviceImg.get())
                    safeUnboxVmDeviceImgVal = androidx.databinding.ViewDataBinding.safeUnbox(vmDeviceImgVal);
                    // read (safeUnbox(vm.deviceImg.get())) == (1)
                    vmDeviceImgEqualsOne = safeUnboxVmDeviceImgVal == 1;
                // 0x800, set on the local copy only, gates the == 2 comparison. For value 1 that
                // comparison is skipped because equalsOne already decides white.
                if((dirtyFlags & 0x520L) != 0) {
                    if(vmDeviceImgEqualsOne) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.maxAmp
                        vmMaxAmp = vm.maxAmp;
                    }
                    updateRegistration(6, vmMaxAmp);


                    if (vmMaxAmp != null) {
                        // read vm.maxAmp.get()
                        vmMaxAmpVal = vmMaxAmp.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.deviceNo
                        vmDeviceNo = vm.deviceNo;
                    }
                    updateRegistration(7, vmDeviceNo);


                    // vmDeviceNo is a raw State, so get() is cast to String. When vm or deviceNo
                    // is null, the concatenation below yields the prefix followed by "null",
                    // because Java turns a null operand into that text.
                    if (vmDeviceNo != null) {
                        // read vm.deviceNo.get()
                        vmDeviceNoVal = (java.lang.String) vmDeviceNo.get();
                    }


                    // read ("卡号：") + (vm.deviceNo.get())
                    vmDeviceNoJavaLangString = ("卡号：") + (vmDeviceNoVal);
            }
        }
        // Runs only when the value was not 1. For value 1, vmDeviceImgEqualsTwo stays false, but
        // equalsOne still selects white.
        if ((dirtyFlags & 0x800L) != 0) {
            // read (safeUnbox(vm.deviceImg.get())) == (2)
            vmDeviceImgEqualsTwo = safeUnboxVmDeviceImgVal == 2;
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // device images 1 and 2 use the white background, all others the black one
            boolean whiteDevice = vmDeviceImgEqualsOne ? true : vmDeviceImgEqualsTwo;
            if ((dirtyFlags & 0x520L) != 0) {
                if (whiteDevice) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The drawable is fetched through the root view's context on every pass that matches
            // 0x520, even when the white or black choice is unchanged.
            vmDeviceImgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), whiteDevice ? R.mipmap.bg_white_device : R.mipmap.bg_black_device);
        }

        // Writes the image only when the deviceImg, vm or initial bit fired, so passes that update
        // only text leave ivDevice untouched.
        if ((dirtyFlags & 0x520L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDevice, vmDeviceImgDrawable);
        }
        // Listeners go to CommonBindingAdapter.onClickWithDebouncing only on passes that carry
        // 0x400, meaning the first pass and any pass after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.ivCenterState, mCallback10);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.ivGif, mCallback9);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback8);
        }
        // Each text write uses the same mask as the read that produced its value, so a view never
        // receives a value that was not read in this pass.
        if ((dirtyFlags & 0x508L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSingleElecVal);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCPVal, vmCpVal);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, vmDeviceNameVal);
        }
        // Shows the prefixed card-number string built above rather than the raw deviceNo value.
        if ((dirtyFlags & 0x580L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNumber, vmDeviceNoJavaLangString);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPWMVal, vmMaxAmpVal);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerVal, vmPowerVal);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperatureVal, vmTemperatureVal);
        }
    }
    /**
     * sourceId comes from the listener that fired: 3 (ivGif) and 2 (ivCenterState) both call
     * toControlDevice, and 1 (mboundView3) calls toFinish.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;

        switch(sourceId) {
            case 3: {
                // click != null
                boolean click_1 = false;
                // click
                click = mClick;

                // mClick is re-read and null-checked, so a tap before setClick or after
                // setClick(null) does nothing.
                click_1 = (click != null);
                if (click_1) {


                    click.toControlDevice();
                }
                break;
            }
            case 2: {
                // click != null
                boolean click_1 = false;
                // click
                click = mClick;

                click_1 = (click != null);
                if (click_1) {


                    click.toControlDevice();
                }
                break;
            }
            case 1: {
                // click != null
                boolean click_1 = false;
                // click
                click = mClick;

                click_1 = (click != null);
                if (click_1) {


                    // The only branch that calls toFinish; the other two ids share
                    // toControlDevice.
                    click.toFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cp
        flag 1 (0x2L): vm.power
        flag 2 (0x4L): vm.temperature
        flag 3 (0x8L): vm.singleElec
        flag 4 (0x10L): vm.deviceName
        flag 5 (0x20L): vm.deviceImg
        flag 6 (0x40L): vm.maxAmp
        flag 7 (0x80L): vm.deviceNo
        flag 8 (0x100L): vm
        flag 9 (0x200L): click
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): (safeUnbox(vm.deviceImg.get())) != (1)
        flag 12 (0x1000L): (safeUnbox(vm.deviceImg.get())) == (1)
        flag 13 (0x2000L): black device background
        flag 14 (0x4000L): white device background
    flag mapping end*/
}
