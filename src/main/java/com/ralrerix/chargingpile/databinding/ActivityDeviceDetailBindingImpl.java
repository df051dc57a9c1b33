/*
 * Binds the device-detail screen layout to a DeviceDetailVM. It shows a mode icon and caption
 * worked out from several Boolean State flags, keeps two radio buttons in two-way sync with
 * vm.checkRecord and vm.checkSetting, and passes the view model, click proxy, adapter and
 * load-more listener on to four included fragment bindings. Setters and State observers only OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the states whose bits are set, and updates the views. Bits below
 * 0x10000 stand for sources; higher bits mark branches of the mode expression within one pass.
 */
package com.ralrerix.chargingpile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;
import com.kunminx.architecture.ui.state.State;
import com.ralrerix.chargingpile.BR;

/**
 * Each source has its own dirty bit: 0x1 appMode, 0x2 timerMode, 0x4 mode, 0x8 plugMode,
 * 0x10/0x100/0x200/0x400 the four included layouts, 0x20 record, 0x40 setting, 0x80 quietMode,
 * 0x800 vm, 0x1000 loadMoreListener, 0x2000 adapter, 0x4000 click, 0x8000 full invalidation.
 */
public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding  {

    /**
     * Slot 0 (the root) holds four included layouts, and mapBindings places their bindings at
     * slots 5 to 8 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression map to slots 9 and 10 and are only handed to
     * the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_device_detail", "fragment_device_mode", "fragment_device_record", "fragment_device_setting"},
            new int[] {5, 6, 7, 8},
            new int[] {com.ralrerix.chargingpile.R.layout.fragment_device_detail, com.ralrerix.chargingpile.R.layout.fragment_device_mode,
                com.ralrerix.chargingpile.R.layout.fragment_device_record, com.ralrerix.chargingpile.R.layout.fragment_device_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrerix.chargingpile.R.id.radio_group_bottom_nav, 9);
        sViewsWithIds.put(com.ralrerix.chargingpile.R.id.rb_mode, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    /**
     * Two-way half for rbRecord: a user toggle writes the checked state into vm.checkRecord. That
     * State change marks bit 0x20, and the next pass writes the same value back onto the button.
     * The write is skipped if vm or the State is null.
     */
    private androidx.databinding.InverseBindingListener rbRecordandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = rbRecord.isChecked();
            // localize variables for thread safety
            // vm
            com.ralrerix.chargingpile.ui.vm.DeviceDetailVM vm = mVm;
            if (vm != null) {
                // vm.checkRecord
                com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCheckRecord = vm.checkRecord;
                if (vmCheckRecord != null) {
                    vmCheckRecord.set(checked);
                }
            }
        }
    };
    /**
     * Same write-back as rbRecord's listener, but from rbSetting into vm.checkSetting, which marks
     * bit 0x40.
     */
    private androidx.databinding.InverseBindingListener rbSettingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = rbSetting.isChecked();
            // localize variables for thread safety
            // vm
            com.ralrerix.chargingpile.ui.vm.DeviceDetailVM vm = mVm;
            if (vm != null) {
                // vm.checkSetting
                com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCheckSetting = vm.checkSetting;
                if (vmCheckSetting != null) {
                    vmCheckSetting.set(checked);
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8000.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots; mapBindings fills indexes 0 to 10 using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.ralrerix.chargingpile.databinding.FragmentDeviceDetailBinding) bindings[5]
            , (com.ralrerix.chargingpile.databinding.FragmentDeviceModeBinding) bindings[6]
            , (com.ralrerix.chargingpile.databinding.FragmentDeviceRecordBinding) bindings[7]
            , (com.ralrerix.chargingpile.databinding.FragmentDeviceSettingBinding) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering each include as a contained binding ties it to this binding, so the parent
        // drives its rebinds and its pending state.
        setContainedBinding(this.layoutDetail);
        setContainedBinding(this.layoutMode);
        setContainedBinding(this.layoutRecord);
        setContainedBinding(this.layoutSetting);
        // Slots 1 to 4 are views that carry binding expressions; their tags are cleared once they
        // have been located.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rbRecord.setTag(null);
        this.rbSetting.setTag(null);
        this.tvMode.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8000 is part of the mask for each variable and for
                // the vm-derived values, so one full pass recomputes all of them.
                mDirtyFlags = 0x8000L;
        }
        // Each include is invalidated too, so a full rebind reaches every fragment layout.
        layoutDetail.invalidateAll();
        layoutMode.invalidateAll();
        layoutRecord.invalidateAll();
        layoutSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the children are asked
        // afterwards, and any one with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        if (layoutMode.hasPendingBindings()) {
            return true;
        }
        if (layoutRecord.hasPendingBindings()) {
            return true;
        }
        if (layoutSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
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

    @Override
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.DeviceDetailVM Vm) {
        // The field is stored before the bit is set, so the pass that sees bit 0x800 reads the new
        // view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.LoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDetail.setLifecycleOwner(lifecycleOwner);
        layoutMode.setLifecycleOwner(lifecycleOwner);
        layoutRecord.setLifecycleOwner(lifecycleOwner);
        layoutSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateRegistration: 0 to 3 and 5 to 7 are the vm
        // States registered in executeBindings, and 4 and 8 to 10 are the included layouts.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckAppMode((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCheckTimerMode((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCheckMode((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCheckPlugMode((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLayoutRecord((com.ralrerix.chargingpile.databinding.FragmentDeviceRecordBinding) object, fieldId);
            case 5 :
                return onChangeVmCheckRecord((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCheckSetting((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCheckQuietMode((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeLayoutMode((com.ralrerix.chargingpile.databinding.FragmentDeviceModeBinding) object, fieldId);
            case 9 :
                return onChangeLayoutDetail((com.ralrerix.chargingpile.databinding.FragmentDeviceDetailBinding) object, fieldId);
            case 10 :
                return onChangeLayoutSetting((com.ralrerix.chargingpile.databinding.FragmentDeviceSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckAppMode(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckAppMode, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckTimerMode(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckTimerMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckMode(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckPlugMode(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckPlugMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRecord(com.ralrerix.chargingpile.databinding.FragmentDeviceRecordBinding LayoutRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckRecord(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckSetting(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckQuietMode(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckQuietMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMode(com.ralrerix.chargingpile.databinding.FragmentDeviceModeBinding LayoutMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDetail(com.ralrerix.chargingpile.databinding.FragmentDeviceDetailBinding LayoutDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSetting(com.ralrerix.chargingpile.databinding.FragmentDeviceSettingBinding LayoutSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works from one consistent set even
        // if a setter runs meanwhile.
        DeviceDetailVM vm = mVm;
        DeviceDetailActivity.LoadMoreListener loadMoreListener = mLoadMoreListener;
        RecyclerView.Adapter adapter = mAdapter;
        DeviceDetailActivity.ClickProxy click = mClick;
        boolean vmCheckModeGet;
        boolean vmCheckRecordGet;
        boolean vmCheckSettingGet;

        // 0x88ef covers every vm State bit plus vm and full invalidation; changes that touch only
        // the layouts or the other variables skip all State reads.
        if ((dirtyFlags & 0x88efL) != 0) {
            // 0x888f narrows this to the mode-related bits (app, timer, mode, plug, quiet, vm,
            // all), so a record or setting toggle does not recompute the mode icon.
            long modeDirty = dirtyFlags & 0x888fL;
            if (modeDirty != 0) {
                State<Boolean> vmCheckMode;
                if (vm != null) {
                    // read vm.checkMode
                    vmCheckMode = vm.checkMode;
                } else {
                    vmCheckMode = null;
                }
                // Re-registers slot 2 on the current State object, replacing the old observer;
                // passing null drops it, for example after setVm(null).
                updateRegistration(2, vmCheckMode);
                // read vm.checkMode.get()
                vmCheckModeGet = ViewDataBinding.safeUnbox(vmCheckMode != null ? vmCheckMode.get() : null);
                if (modeDirty != 0) {
                    if (vmCheckModeGet) {
                        // These branch bits tell the later blocks which parts of the mode
                        // expression are needed: with checkMode true, 0x200000000 selects the app
                        // icon at appIconId and 0x20000000000 selects the app caption.
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x200000000L | 0x20000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x100000000L | 0x10000000000L;
                    }
                }
            } else {
                vmCheckModeGet = false;
            }
            // 0x8820 means record changed, vm changed or full invalidation; the value feeds
            // rbRecord's checked state.
            if ((dirtyFlags & 0x8820L) != 0) {
                State<Boolean> vmCheckRecord;
                if (vm != null) {
                    // read vm.checkRecord
                    vmCheckRecord = vm.checkRecord;
                } else {
                    vmCheckRecord = null;
                }
                updateRegistration(5, vmCheckRecord);
                // read vm.checkRecord.get()
                vmCheckRecordGet = ViewDataBinding.safeUnbox(vmCheckRecord != null ? vmCheckRecord.get() : null);
            } else {
                vmCheckRecordGet = false;
            }
            // 0x8840 plays the same role for checkSetting and rbSetting.
            if ((dirtyFlags & 0x8840L) != 0) {
                State<Boolean> vmCheckSetting;
                if (vm != null) {
                    // read vm.checkSetting
                    vmCheckSetting = vm.checkSetting;
                } else {
                    vmCheckSetting = null;
                }
                updateRegistration(6, vmCheckSetting);
                // read vm.checkSetting.get()
                vmCheckSettingGet = ViewDataBinding.safeUnbox(vmCheckSetting != null ? vmCheckSetting.get() : null);
            } else {
                vmCheckSettingGet = false;
            }
        } else {
            vmCheckModeGet = false;
            vmCheckRecordGet = false;
            vmCheckSettingGet = false;
        }

        boolean vmCheckAppModeGet;
        // The mask includes the checkMode-true bits and the checkMode-false bit 0x10000000, so
        // appMode is read whenever the mode block ran.
        if ((dirtyFlags & 0x20210000000L) != 0) {
            State<Boolean> vmCheckAppMode;
            if (vm != null) {
                // read vm.checkAppMode
                vmCheckAppMode = vm.checkAppMode;
            } else {
                vmCheckAppMode = null;
            }
            updateRegistration(0, vmCheckAppMode);
            // read vm.checkAppMode.get()
            vmCheckAppModeGet = ViewDataBinding.safeUnbox(vmCheckAppMode != null ? vmCheckAppMode.get() : null);
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (vmCheckAppModeGet) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (vmCheckAppModeGet) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        } else {
            vmCheckAppModeGet = false;
        }

        // modeOrApp is checkMode or checkAppMode. Its false bit 0x400000 makes the plug block
        // below read checkPlugMode.
        long modeOrAppDirty = dirtyFlags & 0x888fL;
        boolean modeOrApp;
        if (modeOrAppDirty != 0) {
            if (vmCheckModeGet) {
                modeOrApp = true;
            } else {
                modeOrApp = vmCheckAppModeGet;
            }
            if (modeOrAppDirty != 0) {
                dirtyFlags |= modeOrApp ? 0x800000L : 0x400000L;
            }
        } else {
            modeOrApp = false;
        }

        boolean vmCheckPlugModeGet;
        // checkPlugMode is read when modeOrApp is false (0x400000) or when a branch found appMode
        // false (0x100000 or 0x40000000000).
        if ((dirtyFlags & 0x40000500000L) != 0) {
            State<Boolean> vmCheckPlugMode;
            if (vm != null) {
                // read vm.checkPlugMode
                vmCheckPlugMode = vm.checkPlugMode;
            } else {
                vmCheckPlugMode = null;
            }
            updateRegistration(3, vmCheckPlugMode);
            // read vm.checkPlugMode.get()
            vmCheckPlugModeGet = ViewDataBinding.safeUnbox(vmCheckPlugMode != null ? vmCheckPlugMode.get() : null);
            if ((dirtyFlags & 0x100000L) != 0) {
                if (vmCheckPlugModeGet) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                if (vmCheckPlugModeGet) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            vmCheckPlugModeGet = false;
        }

        // modeOrPlug extends the chain to mode, app or plug; 0x1000000000 marks it false and pulls
        // in the timer read.
        long modeOrPlugDirty = dirtyFlags & 0x888fL;
        boolean modeOrPlug;
        if (modeOrPlugDirty != 0) {
            if (modeOrApp) {
                modeOrPlug = true;
            } else {
                modeOrPlug = vmCheckPlugModeGet;
            }
            if (modeOrPlugDirty != 0) {
                dirtyFlags |= modeOrPlug ? 0x2000000000L : 0x1000000000L;
            }
        } else {
            modeOrPlug = false;
        }

        boolean vmCheckTimerModeGet;
        // Timer is read when modeOrPlug is false or when the plug branches (0x4000000, 0x40000000)
        // found plug off.
        if ((dirtyFlags & 0x1044000000L) != 0) {
            State<Boolean> vmCheckTimerMode;
            if (vm != null) {
                // read vm.checkTimerMode
                vmCheckTimerMode = vm.checkTimerMode;
            } else {
                vmCheckTimerMode = null;
            }
            updateRegistration(1, vmCheckTimerMode);
            // read vm.checkTimerMode.get()
            vmCheckTimerModeGet = ViewDataBinding.safeUnbox(vmCheckTimerMode != null ? vmCheckTimerMode.get() : null);
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (vmCheckTimerModeGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (vmCheckTimerModeGet) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            vmCheckTimerModeGet = false;
        }

        // modeOrTimer is true if any of mode, app, plug or timer is true; its false bit
        // 0x400000000 causes checkQuietMode to be read.
        long modeOrTimerDirty = dirtyFlags & 0x888fL;
        boolean modeOrTimer;
        if (modeOrTimerDirty != 0) {
            if (modeOrPlug) {
                modeOrTimer = true;
            } else {
                modeOrTimer = vmCheckTimerModeGet;
            }
            if (modeOrTimerDirty != 0) {
                dirtyFlags |= modeOrTimer ? 0x800000000L : 0x400000000L;
            }
        } else {
            modeOrTimer = false;
        }

        boolean vmCheckQuietModeGet;
        int modeIconId;
        String modeLabel;
        // Example: mode, app, plug and timer all false and quiet true. Bit 0x400000000 is set, so
        // this block reads quiet as true.
        if ((dirtyFlags & 0x4400010000L) != 0) {
            State<Boolean> vmCheckQuietMode;
            if (vm != null) {
                // read vm.checkQuietMode
                vmCheckQuietMode = vm.checkQuietMode;
            } else {
                vmCheckQuietMode = null;
            }
            updateRegistration(7, vmCheckQuietMode);
            // read vm.checkQuietMode.get()
            vmCheckQuietModeGet = ViewDataBinding.safeUnbox(vmCheckQuietMode != null ? vmCheckQuietMode.get() : null);
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= vmCheckQuietModeGet ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                dirtyFlags |= vmCheckQuietModeGet ? 0x200000000000L : 0x100000000000L;
            }
            // A quiet-mode icon is picked only when the timer branch left bit 0x10000 set, meaning
            // timer was found false; otherwise 0 marks no icon.
            modeIconId = (dirtyFlags & 0x10000L) != 0 ? (vmCheckQuietModeGet ? R.mipmap.ic_recharge_c : R.mipmap.ic_mode_n) : 0;
            if ((dirtyFlags & 0x4000000000L) != 0) {
                // The caption pair depends only on checkQuietMode and is chosen only when bit
                // 0x4000000000 says the timer was off.
                modeLabel = vmCheckQuietModeGet ? "\u65e0\u611f\u5145\u7535" : "\u6a21\u5f0f";
            } else {
                modeLabel = null;
            }
        } else {
            vmCheckQuietModeGet = false;
            modeIconId = 0;
            modeLabel = null;
        }

        // Resolve the mode icon and label by priority: app, plug, timer, quiet
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Bit 0x4000000 means plug was off; a true timer then replaces the icon chosen above.
            if (vmCheckTimerModeGet) {
                modeIconId = R.mipmap.ic_timer_c;
            }
        } else {
            modeIconId = 0;
        }

        long textColorDirty = dirtyFlags & 0x888fL;
        int textColor;
        if (textColorDirty != 0) {
            if (modeOrTimer) {
                // The quiet local is reused as "any mode on". Once any of the five flags is true
                // it becomes true, and the colour below keys off it. In the earlier example quiet
                // alone is true, so the text colour is -1.
                vmCheckQuietModeGet = true;
            }
            if (textColorDirty != 0) {
                dirtyFlags |= vmCheckQuietModeGet ? 0x2000000L : 0x1000000L;
            }
            // white when a mode is active, grey otherwise
            textColor = vmCheckQuietModeGet ? -1 : -6052957;
        } else {
            textColor = 0;
        }

        // A true timer overrides the caption only when bit 0x40000000 shows the plug was off for
        // the caption chain.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (vmCheckTimerModeGet) {
                modeLabel = "\u5b9a\u65f6\u5145\u7535";
            }
        } else {
            modeLabel = null;
        }
        // Bit 0x100000 means app was off for the icon chain, so an active plug mode supplies the
        // icon.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (vmCheckPlugModeGet) {
                modeIconId = R.mipmap.ic_plug_c;
            }
        } else {
            modeIconId = 0;
        }
        // The caption counterpart of the plug step, guarded by 0x40000000000 (app off for the
        // caption chain).
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (vmCheckPlugModeGet) {
                modeLabel = "\u5373\u63d2\u5373\u7528";
            }
        } else {
            modeLabel = null;
        }
        // appIconId is needed only when checkMode is true (0x200000000). App mode wins with
        // ic_app_c; otherwise the icon resolved by the plug, timer and quiet steps is used.
        int appIconId = (dirtyFlags & 0x200000000L) != 0 ? (vmCheckAppModeGet ? R.mipmap.ic_app_c : modeIconId) : 0;
        // With checkMode and checkAppMode both true, this caption replaces any set by the
        // lower-priority steps.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (vmCheckAppModeGet) {
                modeLabel = "\u624b\u673a\u63a7\u5236";
            }
        } else {
            modeLabel = null;
        }

        long modeViewDirty = dirtyFlags & 0x888fL;
        Drawable modeDrawable;
        String modeText;
        if (modeViewDirty != 0) {
            // When checkMode is false, the fixed ic_mode_n icon and a fixed caption are shown
            // whatever the other flags hold; in the earlier example the quiet flag changes only
            // the text colour.
            int iconId = !vmCheckModeGet ? R.mipmap.ic_mode_n : appIconId;
            modeText = !vmCheckModeGet ? "\u6a21\u5f0f" : modeLabel;
            // The id is turned into a Drawable with the root view's context, so the icon follows
            // that context's theme.
            modeDrawable = AppCompatResources.getDrawable(getRoot().getContext(), iconId);
        } else {
            modeDrawable = null;
            modeText = null;
        }

        // 0x8800 (vm or full): each include receives the same view model instance.
        if ((dirtyFlags & 0x8800L) != 0) {
            this.layoutDetail.setVm(vm);
            this.layoutMode.setVm(vm);
            this.layoutRecord.setVm(vm);
            this.layoutSetting.setVm(vm);
        }
        // 0xc000 (click or full): the click proxy goes to all four includes.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.layoutDetail.setClick(click);
            this.layoutMode.setClick(click);
            this.layoutRecord.setClick(click);
            this.layoutSetting.setClick(click);
        }
        // Only the record fragment uses the adapter and the load-more listener, under bits 0x2000
        // and 0x1000 respectively.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.layoutRecord.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.layoutRecord.setLoadMoreListener(loadMoreListener);
        }
        // The icon, caption and colour are written together only when a mode-related bit was
        // dirty, so the three stay consistent.
        if (modeViewDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modeDrawable);
            TextViewBindingAdapter.setText(this.tvMode, modeText);
            this.tvMode.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x8820L) != 0) {
            // rbRecord's checked state follows vm.checkRecord; with no vm this pass writes false.
            CompoundButtonBindingAdapter.setChecked(this.rbRecord, vmCheckRecordGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The inverse listeners are attached only on a full invalidation (0x8000), not on
            // every rebind. The null argument means no separate OnCheckedChangeListener is
            // installed.
            CompoundButtonBindingAdapter.setListeners(this.rbRecord, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbRecordandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbSetting, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbSettingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x8840L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbSetting, vmCheckSettingGet);
        }
        // The includes run their own pending bindings after this binding has pushed new variables
        // into them, so they show the values from this pass.
        executeBindingsOn(layoutDetail);
        executeBindingsOn(layoutMode);
        executeBindingsOn(layoutRecord);
        executeBindingsOn(layoutSetting);
    }
}
