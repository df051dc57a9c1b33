/*
 * Binds the views of a device mode panel to observable State fields of a device view model, and
 * sends taps on six views to a click proxy. Setters and State-change callbacks only set bits in
 * one shared dirty-flag word, under the object's lock, and then request a rebind. executeBindings
 * later snapshots and clears that word, reads only the State values whose bits are set, works out
 * drawables, colours, texts and visibility, and writes only the views that depend on them. Each
 * read re-registers its State under a fixed local field id, so later changes come back through
 * onFieldChange with the matching bit. Taps reach _internalCallbackOnClick with a source id and
 * read the click proxy at tap time.
 */
package com.ralrerix.chargingpile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter;
import com.kunminx.architecture.ui.bind.DrawablesBindingAdapter;
import com.kunminx.architecture.ui.state.State;
import com.ralrerix.chargingpile.BR;

/**
 * Implements the callback Listener so each of the six OnClickListener objects created in the
 * constructor can route its tap back here with its own source id; mVm, mClick and views such as
 * ivClose are inherited rather than declared in this class.
 */
public class FragmentDeviceModeBindingImpl extends FragmentDeviceModeBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only needs the id table below to find views without
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id and stored in the given
        // slots of the bindings array; slots 28 to 30 are the two wheel views and the mode
        // selector passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wheel_hour, 28);
        sViewsWithIds.put(R.id.wheel_min, 29);
        sViewsWithIds.put(R.id.rg_mode_selector, 30);
    }
    /**
     * Views written by executeBindings but kept only in this class; each is taken from a fixed
     * slot of the bindings array in the constructor and is never null after it.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llStartCancel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivStartCancel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStartCancel;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llAppMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivAppMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAppMode;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llPlugMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvModeTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivPlugMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvPlugMode;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llTimerMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivTimerMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTimerMode;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llQuietMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivQuietMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvQuietMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvModeDesc;
    @NonNull
    private final android.widget.RelativeLayout rlTimerSetting;
    @NonNull
    private final android.view.View vDivider;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat llTimerInfo;
    @NonNull
    private final android.widget.RelativeLayout rlCountDown;
    /**
     * One listener per clickable view; mCallback4 through mCallback9 carry source ids 1 through 6,
     * and the switch in _internalCallbackOnClick maps those ids to click proxy calls.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root and fills a 31-slot array, indices 0 to 30, with the views found
     * by binding tag or through sViewsWithIds.
     */
    public FragmentDeviceModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, which matches the local field ids 0 to
        // 9 used by updateRegistration and onFieldChange. The cast slots must follow the base
        // constructor's parameter order: 3 is the close button, 1, 0 and 30 are layouts, 12 is the
        // timer circle, 10, 11 and 9 are texts, and 28 and 29 are the wheels.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.ralrerix.chargingpile.ui.view.TimerCircle) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[28]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[29]
            );
        // Clearing each binding tag after lookup leaves the view's tag free; the same is done
        // below for every view this class keeps.
        this.ivClose.setTag(null);
        this.llModeContainer.setTag(null);
        this.llModeRoot.setTag(null);
        this.llStartCancel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.llStartCancel.setTag(null);
        this.ivStartCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.ivStartCancel.setTag(null);
        this.tvStartCancel = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvStartCancel.setTag(null);
        this.llAppMode = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        this.llAppMode.setTag(null);
        this.ivAppMode = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.ivAppMode.setTag(null);
        this.tvAppMode = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.tvAppMode.setTag(null);
        this.llPlugMode = (androidx.appcompat.widget.LinearLayoutCompat) bindings[19];
        this.llPlugMode.setTag(null);
        this.tvModeTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvModeTitle.setTag(null);
        this.ivPlugMode = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.ivPlugMode.setTag(null);
        this.tvPlugMode = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.tvPlugMode.setTag(null);
        this.llTimerMode = (androidx.appcompat.widget.LinearLayoutCompat) bindings[22];
        this.llTimerMode.setTag(null);
        this.ivTimerMode = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.ivTimerMode.setTag(null);
        this.tvTimerMode = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        this.tvTimerMode.setTag(null);
        this.llQuietMode = (androidx.appcompat.widget.LinearLayoutCompat) bindings[25];
        this.llQuietMode.setTag(null);
        this.ivQuietMode = (androidx.appcompat.widget.AppCompatImageView) bindings[26];
        this.ivQuietMode.setTag(null);
        this.tvQuietMode = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.tvQuietMode.setTag(null);
        this.tvModeDesc = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvModeDesc.setTag(null);
        this.rlTimerSetting = (android.widget.RelativeLayout) bindings[5];
        this.rlTimerSetting.setTag(null);
        this.vDivider = (android.view.View) bindings[6];
        this.vDivider.setTag(null);
        this.llTimerInfo = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.llTimerInfo.setTag(null);
        this.rlCountDown = (android.widget.RelativeLayout) bindings[8];
        this.rlCountDown.setTag(null);
        this.timerCircle.setTag(null);
        this.tvCountDownTime.setTag(null);
        this.tvSystemTime.setTag(null);
        this.tvTotalTime.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Source ids run opposite to the field numbers: 6 is quiet mode, 5 timer mode, 4 plug
        // mode, 3 app mode, 2 start/cancel and 1 close.
        mCallback9 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field and callback has been assigned, so the first
        // executeBindings never meets an unset field.
        invalidateAll();
    }

    /**
     * Replaces the whole flag word with 0x1000, the one bit that every mask in executeBindings
     * includes (0x1401, 0x1540, 0x17ff and so on). A full pass therefore recomputes every value
     * and also runs the one-time block that attaches listeners and the background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, is reset to 0x1000 by invalidateAll and is zeroed at the
     * start of executeBindings, so this is true from construction until a pass has consumed every
     * bit.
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
     * Routes a variable by its BR id to the typed setter; a value of the wrong type fails the cast
     * with ClassCastException. Returns false for any other id so the caller knows this layout does
     * not use that variable.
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

    /**
     * Sets bit 0x400, which is part of every value mask in executeBindings, so a new model causes
     * every State to be read again from it and re-registered in its slot; passing null makes every
     * value fall back to false, 0 or null.
     */
    @Override
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.DeviceDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800, which no value mask in executeBindings tests, so changing the proxy rewrites
     * no view; the listeners read mClick only when a tap happens.
     */
    @Override
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a State was registered under in executeBindings, and slot n maps to
     * dirty bit 1 << n. Returning true asks the framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 to 9 are checkMode, checkPlugMode, countDownTime, timerHour, systemTime,
                // checkAppMode, checkTimerMode, timerMinute, enableTimer and checkQuietMode; these
                // numbers must match the first argument of each updateRegistration call.
                return onChangeVmCheckMode((State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCheckPlugMode((State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCountDownTime((State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTimerHour((State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmSystemTime((State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCheckAppMode((State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCheckTimerMode((State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmTimerMinute((State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmEnableTimer((State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmCheckQuietMode((State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the bit; any other field id returns false and leaves
     * the views as they are. The nine handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeVmCheckMode(State<java.lang.Boolean> VmCheckMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, is tested by mask 0x1402 for the plug icon and by mask 0x1622 because the
     * mode description depends on the plug state.
     */
    private boolean onChangeVmCheckPlugMode(State<java.lang.Boolean> VmCheckPlugMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountDownTime(State<java.lang.String> VmCountDownTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, shares mask 0x1488 with the minute bit 0x80, because the total time text is
     * built from both values.
     */
    private boolean onChangeVmTimerHour(State<java.lang.Integer> VmTimerHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSystemTime(State<java.lang.String> VmSystemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, drives the app icon through mask 0x1420 and the description through mask
     * 0x1622.
     */
    private boolean onChangeVmCheckAppMode(State<java.lang.Boolean> VmCheckAppMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckTimerMode(State<java.lang.Boolean> VmCheckTimerMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimerMinute(State<java.lang.Integer> VmTimerMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, is tested by mask 0x1500 and also by mask 0x1540, because the title shown
     * in timer mode depends on whether the timer is enabled.
     */
    private boolean onChangeVmEnableTimer(State<java.lang.Boolean> VmEnableTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckQuietMode(State<java.lang.Boolean> VmCheckQuietMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a State change that arrives while
        // this pass runs sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every section of this pass uses the same model
        // even if setVm runs meanwhile.
        com.ralrerix.chargingpile.ui.vm.DeviceDetailVM vm = mVm;
        // These defaults, false, 0 and null, are what the views receive when the model or one of
        // its States is null, or when their section is skipped in this pass.
        boolean vmCheckModeGet = false;
        State<Boolean> vmCheckPlugMode = null;
        Boolean vmCheckPlugModeValue = null;
        boolean vmCheckPlugModeGet = false;
        int plugModeTextColor = 0;
        Drawable plugModeDrawable = null;
        String vmCountDownTimeGet = null;
        Integer vmTimerHourGet = null;
        Integer vmTimerMinuteGet = null;
        boolean timerHourIsZero = false;
        boolean timerMinuteIsZero = false;
        String systemTimeText = null;
        boolean vmCheckAppModeGet = false;
        int appModeTextColor = 0;
        Drawable appModeDrawable = null;
        boolean vmCheckTimerModeGet = false;
        boolean notCheckTimerMode = false;
        int timerModeTextColor = 0;
        Drawable timerModeDrawable = null;
        State<Boolean> vmEnableTimer = null;
        Boolean vmEnableTimerValue = null;
        boolean vmEnableTimerGet = false;
        boolean notEnableTimer = false;
        String startCancelText = null;
        int timerCircleVisibility = 0;
        Drawable startCancelDrawable = null;
        State<Boolean> vmCheckQuietMode = null;
        Boolean vmCheckQuietModeValue = null;
        int quietModeTextColor = 0;
        Drawable quietModeDrawable = null;

        // 0x17ff covers the ten State bits, the vm bit and the invalidate bit but leaves out the
        // click bit 0x800, so a pass started only by setClick skips all value work.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // Bits 0x1 to 0x200 are the State slots, 0x400 is vm, 0x800 is click and 0x1000 is
            // invalidate. Bits from 0x2000 upward never come from mDirtyFlags: they are set only
            // in the local copy to record which side of a boolean was taken, so that later
            // expressions know which inputs they still need.
            if ((dirtyFlags & 0x1401L) != 0) {
                    State<Boolean> vmCheckMode = null;
                    if (vm != null) {
                        // read vm.checkMode
                        vmCheckMode = vm.checkMode;
                    }
                    // Registering the current State, or null, in slot 0 moves the change listener
                    // to it, so changes to the State that is no longer read are not followed.
                    updateRegistration(0, vmCheckMode);
                    // safeUnbox turns a null Boolean into false, so a missing model or State hides
                    // the mode container and the root below.
                    vmCheckModeGet = ViewDataBinding.safeUnbox(vmCheckMode != null ? vmCheckMode.get() : null);
            }

            if ((dirtyFlags & 0x1402L) != 0) {
                    if (vm != null) {
                        // read vm.checkPlugMode
                        vmCheckPlugMode = vm.checkPlugMode;
                    }
                    updateRegistration(1, vmCheckPlugMode);
                    if (vmCheckPlugMode != null) {
                        vmCheckPlugModeValue = vmCheckPlugMode.get();
                    }
                    vmCheckPlugModeGet = ViewDataBinding.safeUnbox(vmCheckPlugModeValue);

                    if(vmCheckPlugModeGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    // Bit 0x2000000000 means app mode is off, the only case in which the plug
                    // state matters to the description. It is usually still clear at this point
                    // because the app block runs later, so the second phase below repeats this
                    // check.
                    if((dirtyFlags & 0x2000000000L) != 0) {
                        if(vmCheckPlugModeGet) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    // Every mode button uses the same pair of colour ints, the first when checked
                    // and the second when not.
                    plugModeTextColor = vmCheckPlugModeGet ? -12237499 : -7566196;
                    plugModeDrawable = AppCompatResources.getDrawable(getRoot().getContext(), vmCheckPlugModeGet ? R.mipmap.ic_mode_plug_c : R.mipmap.ic_mode_plug_n);
            }

            if ((dirtyFlags & 0x1404L) != 0) {
                    State<String> vmCountDownTime = null;
                    if (vm != null) {
                        // read vm.countDownTime
                        vmCountDownTime = vm.countDownTime;
                    }
                    updateRegistration(2, vmCountDownTime);
                    if (vmCountDownTime != null) {
                        vmCountDownTimeGet = vmCountDownTime.get();
                    }
            }

            // Hour and minute are read and registered together because the total time text needs
            // both.
            if ((dirtyFlags & 0x1488L) != 0) {
                    State<Integer> vmTimerHour = null;
                    State<Integer> vmTimerMinute = null;
                    if (vm != null) {
                        // read vm.timerHour
                        vmTimerHour = vm.timerHour;
                        // read vm.timerMinute
                        vmTimerMinute = vm.timerMinute;
                    }
                    updateRegistration(3, vmTimerHour);
                    updateRegistration(7, vmTimerMinute);
                    if (vmTimerHour != null) {
                        vmTimerHourGet = vmTimerHour.get();
                    }
                    if (vmTimerMinute != null) {
                        vmTimerMinuteGet = vmTimerMinute.get();
                    }
                    // safeUnbox turns null into 0, so a missing hour counts as zero. For hour 2
                    // and minute 0, timerHourIsZero is false and timerMinuteIsZero is true.
                    timerHourIsZero = ViewDataBinding.safeUnbox(vmTimerHourGet) == 0;
                    timerMinuteIsZero = ViewDataBinding.safeUnbox(vmTimerMinuteGet) == 0;

                    // 0x20000 marks a nonzero hour and is what lets the hour text be built below;
                    // 0x20000000000 does the same for a nonzero minute.
                    if(timerHourIsZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    if(timerMinuteIsZero) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
            }

            if ((dirtyFlags & 0x1410L) != 0) {
                    State<String> vmSystemTime = null;
                    if (vm != null) {
                        // read vm.systemTime
                        vmSystemTime = vm.systemTime;
                    }
                    updateRegistration(4, vmSystemTime);
                    // The system time value, a newline and a fixed suffix are joined into one
                    // string for tvSystemTime.
                    systemTimeText = (vmSystemTime != null ? vmSystemTime.get() : null) + "\n\u5f00\u59cb\u5145\u7535";
            }

            // Mask 0x1622 adds the plug bit 0x2 and the quiet bit 0x200 to the app bit, so app
            // mode is read again whenever any of the three inputs to the description changes.
            if ((dirtyFlags & 0x1622L) != 0) {
                    State<Boolean> vmCheckAppMode = null;
                    if (vm != null) {
                        // read vm.checkAppMode
                        vmCheckAppMode = vm.checkAppMode;
                    }
                    updateRegistration(5, vmCheckAppMode);
                    vmCheckAppModeGet = ViewDataBinding.safeUnbox(vmCheckAppMode != null ? vmCheckAppMode.get() : null);

                    // 0x1420 holds only when app mode itself, vm or invalidate is dirty; the app
                    // icon and colour are recomputed only then.
                    if((dirtyFlags & 0x1420L) != 0) {
                        if(vmCheckAppModeGet) {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    // Records whether the description will use the app text (0x4000000000) or fall
                    // back to the plug and quiet texts (0x2000000000).
                    if((dirtyFlags & 0x1622L) != 0) {
                        if(vmCheckAppModeGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1420L) != 0) {
                        appModeTextColor = vmCheckAppModeGet ? -12237499 : -7566196;
                        appModeDrawable = AppCompatResources.getDrawable(getRoot().getContext(), vmCheckAppModeGet ? R.mipmap.ic_mode_app_c : R.mipmap.ic_mode_app_n);
                    }
            }

            // Mask 0x1540 includes the enableTimer bit 0x100 because the title shown in timer mode
            // depends on it.
            if ((dirtyFlags & 0x1540L) != 0) {
                    State<Boolean> vmCheckTimerMode = null;
                    if (vm != null) {
                        // read vm.checkTimerMode
                        vmCheckTimerMode = vm.checkTimerMode;
                    }
                    updateRegistration(6, vmCheckTimerMode);
                    vmCheckTimerModeGet = ViewDataBinding.safeUnbox(vmCheckTimerMode != null ? vmCheckTimerMode.get() : null);

                    if((dirtyFlags & 0x1440L) != 0) {
                        if(vmCheckTimerModeGet) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // 0x400000000000 marks timer mode as checked, the only case in which the title
                    // comes from timerTitle and so needs enableTimer.
                    if((dirtyFlags & 0x1540L) != 0) {
                        if(vmCheckTimerModeGet) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    // notCheckTimerMode controls the description's visibility, so the description
                    // is shown only while timer mode is off.
                    if ((dirtyFlags & 0x1440L) != 0) {
                        timerModeTextColor = vmCheckTimerModeGet ? -12237499 : -7566196;
                        timerModeDrawable = AppCompatResources.getDrawable(getRoot().getContext(), vmCheckTimerModeGet ? R.mipmap.ic_mode_timer_c : R.mipmap.ic_mode_timer_n);
                        // read !vmCheckTimerMode
                        notCheckTimerMode = !vmCheckTimerModeGet;
                    }
            }

            if ((dirtyFlags & 0x1500L) != 0) {
                    if (vm != null) {
                        // read vm.enableTimer
                        vmEnableTimer = vm.enableTimer;
                    }
                    updateRegistration(8, vmEnableTimer);
                    if (vmEnableTimer != null) {
                        vmEnableTimerValue = vmEnableTimer.get();
                    }
                    vmEnableTimerGet = ViewDataBinding.safeUnbox(vmEnableTimerValue);

                    if(vmEnableTimerGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    // If the timer block already marked timer mode as checked, this records which
                    // enableTimer branch the title will use.
                    if((dirtyFlags & 0x400000000000L) != 0) {
                        if(vmEnableTimerGet) {
                                dirtyFlags |= 0x100000000000L;
                        } else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // When the timer is enabled the row shows the cancel text and icon and the
                    // circle is VISIBLE; otherwise it shows the start text and icon and the circle
                    // is GONE.
                    startCancelText = vmEnableTimerGet ? "\u53d6\u6d88" : "\u5f00\u59cb";
                    timerCircleVisibility = vmEnableTimerGet ? View.VISIBLE : View.GONE;
                    // read !vmEnableTimer
                    notEnableTimer = !vmEnableTimerGet;
                    startCancelDrawable = AppCompatResources.getDrawable(getRoot().getContext(), vmEnableTimerGet ? R.mipmap.ic_close_green : R.mipmap.ic_play_green);
            }

            if ((dirtyFlags & 0x1600L) != 0) {
                    if (vm != null) {
                        // read vm.checkQuietMode
                        vmCheckQuietMode = vm.checkQuietMode;
                    }
                    updateRegistration(9, vmCheckQuietMode);
                    if (vmCheckQuietMode != null) {
                        vmCheckQuietModeValue = vmCheckQuietMode.get();
                    }
                    boolean vmCheckQuietModeGet = ViewDataBinding.safeUnbox(vmCheckQuietModeValue);

                    if(vmCheckQuietModeGet) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    // 0x800000000 means app mode and plug mode are both off, the only case in
                    // which the quiet-mode text feeds the description.
                    if((dirtyFlags & 0x800000000L) != 0) {
                        if(vmCheckQuietModeGet) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                    quietModeTextColor = vmCheckQuietModeGet ? -12237499 : -7566196;
                    quietModeDrawable = AppCompatResources.getDrawable(getRoot().getContext(), vmCheckQuietModeGet ? R.mipmap.ic_mode_recharge_c : R.mipmap.ic_mode_recharge_n);
            }
        }

        // Second phase: works out values needed only under the marker bits. It reads States again
        // because a marker may have been set after its first-phase block ran, or because that
        // block was skipped when its own bit was clean.
        String timerTitle = null;
        if ((dirtyFlags & 0x402000000000L) != 0) {
            // Example: only app mode changed, to off. The plug block was skipped because 0x1402
            // was clean, so vmCheckPlugModeGet is still the default false; here the plug State is
            // read to decide the description.
            if ((dirtyFlags & 0x2000000000L) != 0) {
                if (vm != null) {
                    vmCheckPlugMode = vm.checkPlugMode;
                }
                updateRegistration(1, vmCheckPlugMode);
                // Falls back to the value cached in the first phase when the State is null;
                // safeUnbox then turns a null into false.
                vmCheckPlugModeGet = ViewDataBinding.safeUnbox(vmCheckPlugMode != null ? vmCheckPlugMode.get() : vmCheckPlugModeValue);
                // Repeats the first phase's marker logic so that 0x800000000 (plug off while app
                // is off) is set before the quiet-mode check below.
                if ((dirtyFlags & 0x1402L) != 0) {
                    if(vmCheckPlugModeGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    if(vmCheckPlugModeGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Runs when timer mode is checked and reads enableTimer even if its own bit was clean,
            // for example when only timer mode changed.
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (vm != null) {
                    vmEnableTimer = vm.enableTimer;
                }
                updateRegistration(8, vmEnableTimer);
                vmEnableTimerGet = ViewDataBinding.safeUnbox(vmEnableTimer != null ? vmEnableTimer.get() : vmEnableTimerValue);
                if ((dirtyFlags & 0x1500L) != 0) {
                    if(vmEnableTimerGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000L) != 0) {
                    if(vmEnableTimerGet) {
                            dirtyFlags |= 0x100000000000L;
                    } else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                // In timer mode the title is empty while the timer is enabled, and a fixed prompt
                // otherwise.
                timerTitle = vmEnableTimerGet ? "" : "\u8bbe\u7f6e\u9884\u7ea6\u5012\u8ba1\u65f6\u65f6\u95f4";
            }
        }

        // The hour text is built only when the marker says the hour is nonzero; otherwise it stays
        // null and is not used.
        String timerHourText = (dirtyFlags & 0x20000L) != 0 ? vmTimerHourGet + "\u5c0f\u65f6" : null;
        String timerMinuteText = (dirtyFlags & 0x20000000000L) != 0 ? vmTimerMinuteGet + "\u5206\u949f" : null;
        String totalTimeText = null;
        if ((dirtyFlags & 0x1488L) != 0) {
            // Zero parts are replaced by empty strings: hour 0 and minute 30 give only the minute
            // part, hour 1 and minute 0 give only the hour part, and both zero give an empty
            // string.
            totalTimeText = (timerHourIsZero ? "" : timerHourText) + (timerMinuteIsZero ? "" : timerMinuteText);
        }
        // When timer mode is off the title is a fixed literal; when it is on, timerTitle is used,
        // which is set only when marker 0x400000000000 was present.
        String modeTitle = (dirtyFlags & 0x1540L) != 0 ? (!vmCheckTimerModeGet ? "\u6a21\u5f0f" : timerTitle) : null;

        String modeDescDetail = null;
        // Only when app mode and plug mode are both off is the quiet State read, to give either
        // its explanatory text or an empty string.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (vm != null) {
                vmCheckQuietMode = vm.checkQuietMode;
            }
            updateRegistration(9, vmCheckQuietMode);
            boolean vmCheckQuietModeGet = ViewDataBinding.safeUnbox(vmCheckQuietMode != null ? vmCheckQuietMode.get() : vmCheckQuietModeValue);
            if ((dirtyFlags & 0x1600L) != 0) {
                if(vmCheckQuietModeGet) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if(vmCheckQuietModeGet) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            modeDescDetail = vmCheckQuietModeGet
                    ? "\u624b\u673a\u9760\u8fd1\u5145\u7535\u6869\u5373\u53ef\u5145\u7535\uff0c\u529f\u80fd\u5f00\u542f\u524d\u9700\u5148\u8fdb\u884c\u914d\u5bf9\u8bbe\u7f6e"
                    : "";
        }
        // With app mode off, plug mode on replaces the detail with the plug text; otherwise the
        // quiet-mode result stays. With app mode on the detail is cleared, since the app text is
        // shown instead.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (vmCheckPlugModeGet) {
                modeDescDetail = "\u5373\u63d2\u5373\u7528\u529f\u80fd\u5df2\u5f00\u542f\uff0c\u63d2\u67aa\u5373\u53ef\u4f7f\u7528\uff0c\u6b64\u529f\u80fd\u65e0\u6743\u9650\u5236\u4efb\u4f55\u4eba\u5458\u4f7f\u7528";
            }
        } else {
            modeDescDetail = null;
        }
        // Any change to app, plug or quiet mode, to vm or an invalidate rewrites the description.
        boolean modeDescChanged = (dirtyFlags & 0x1622L) != 0;
        String modeDesc = null;
        if (modeDescChanged) {
            // The description is a fixed heading, a newline and then either the app-mode text or
            // the detail worked out above.
            modeDesc = "\u6a21\u5f0f\u8bf4\u660e\uff1a \n"
                    + (vmCheckAppModeGet ? "\u6b64\u529f\u80fd\u53ef\u901a\u8fc7app\u64cd\u4f5c\u8fdb\u884c\u5145\u7535" : modeDescDetail);
        }

        // Runs only after invalidateAll: the listeners and the fixed background are attached once,
        // because the listeners read mClick at tap time and need no rebinding when it changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            CommonBindingAdapter.onClickWithDebouncing(this.ivClose, mCallback4);
            // A fixed background for the mode container; apart from one colour int and two 35.0F
            // values, every argument is zero or null.
            DrawablesBindingAdapter.setViewBackground(this.llModeContainer, 0, -419759105, 0, 0.0F, 0.0F, 0.0F, 0.0F, 35.0F,
                    0.0F, 35.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // Each listener is wrapped in debouncing, and each mode row gets the callback whose
            // source id selects its charge mode.
            CommonBindingAdapter.onClickWithDebouncing(this.llStartCancel, mCallback5);
            CommonBindingAdapter.onClickWithDebouncing(this.llAppMode, mCallback6);
            CommonBindingAdapter.onClickWithDebouncing(this.llPlugMode, mCallback7);
            CommonBindingAdapter.onClickWithDebouncing(this.llTimerMode, mCallback8);
            CommonBindingAdapter.onClickWithDebouncing(this.llQuietMode, mCallback9);
        }
        // checkMode controls the visibility of both the mode container and the root together.
        if ((dirtyFlags & 0x1401L) != 0) {
            CommonBindingAdapter.visible(this.llModeContainer, vmCheckModeGet);
            CommonBindingAdapter.visible(this.llModeRoot, vmCheckModeGet);
        }
        // Timer mode checked shows the start/cancel row and the timer setting and hides the
        // description; the icon and colour follow the checked state.
        if ((dirtyFlags & 0x1440L) != 0) {
            CommonBindingAdapter.visible(this.llStartCancel, vmCheckTimerModeGet);
            ImageViewBindingAdapter.setImageDrawable(this.ivTimerMode, timerModeDrawable);
            this.tvTimerMode.setTextColor(timerModeTextColor);
            CommonBindingAdapter.visible(this.tvModeDesc, notCheckTimerMode);
            CommonBindingAdapter.visible(this.rlTimerSetting, vmCheckTimerModeGet);
        }
        // An enabled timer shows the countdown and the circle and hides the divider and the timer
        // info; a disabled timer does the reverse.
        if ((dirtyFlags & 0x1500L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStartCancel, startCancelDrawable);
            TextViewBindingAdapter.setText(this.tvStartCancel, startCancelText);
            CommonBindingAdapter.visible(this.vDivider, notEnableTimer);
            CommonBindingAdapter.visible(this.llTimerInfo, notEnableTimer);
            CommonBindingAdapter.visible(this.rlCountDown, vmEnableTimerGet);
            CommonBindingAdapter.visible(this.timerCircle, vmEnableTimerGet);
            // Runs after the visible adapter, so the circle's final visibility is the VISIBLE or
            // GONE value chosen from enableTimer.
            this.timerCircle.setVisibility(timerCircleVisibility);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAppMode, appModeDrawable);
            this.tvAppMode.setTextColor(appModeTextColor);
        }
        // The title depends on both timer mode and enableTimer, which is why its mask carries both
        // bits 0x40 and 0x100.
        if ((dirtyFlags & 0x1540L) != 0) {
            TextViewBindingAdapter.setText(this.tvModeTitle, modeTitle);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlugMode, plugModeDrawable);
            this.tvPlugMode.setTextColor(plugModeTextColor);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivQuietMode, quietModeDrawable);
            this.tvQuietMode.setTextColor(quietModeTextColor);
        }
        // Uses the same condition that computed modeDesc, so the text is never set from an unset
        // value.
        if (modeDescChanged) {
            TextViewBindingAdapter.setText(this.tvModeDesc, modeDesc);
        }
        // The countdown text is shown exactly as the State holds it, with null when the model or
        // State is absent.
        if ((dirtyFlags & 0x1404L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountDownTime, vmCountDownTimeGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setText(this.tvSystemTime, systemTimeText);
        }
        // The total time text is rewritten whenever hour, minute, vm or invalidate is dirty.
        if ((dirtyFlags & 0x1488L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalTime, totalTimeText);
        }
    }
    /**
     * sourceId comes from the callback that fired. mClick is read once into a local, so the null
     * check and the call below see the same proxy; with no proxy set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;



        switch(sourceId) {
            // Quiet mode row: asks the proxy to switch to charge mode 4.
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.switchChargeMode(4);
                }
                break;
            }
            // Timer mode row: charge mode 3.
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.switchChargeMode(3);
                }
                break;
            }
            // Plug mode row: charge mode 2.
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.switchChargeMode(2);
                }
                break;
            }
            // App mode row: charge mode 1.
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.switchChargeMode(1);
                }
                break;
            }
            // Start/cancel row: the proxy toggles the timer, and the row text and icon follow
            // enableTimer.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toEnableTimer();
                }
                break;
            }
            // Close button: the proxy closes the mode panel.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toCloseMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
