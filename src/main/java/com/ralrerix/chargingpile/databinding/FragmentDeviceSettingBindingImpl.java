/*
 * Binds a device-settings screen to a DeviceDetailVM and a DeviceDetailActivity.ClickProxy. It
 * turns eleven observable State values into texts, images and a flag for
 * CommonBindingAdapter.visible, and routes ten clickable views to ClickProxy methods. Setting vm
 * or click, or a whole-value change in any observed State, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then snapshots and clears those bits, re-reads only the States whose
 * bits are set, derives display values such as the version text and device image, and pushes them
 * into views guarded by the same masks. Clicks are dispatched by numeric id through
 * _internalCallbackOnClick, which reads mClick at click time.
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
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;
import com.kunminx.architecture.ui.bind.DrawablesBindingAdapter;
import com.kunminx.architecture.ui.state.State;
import com.ralrerix.chargingpile.BR;

/**
 * Implements the callback Listener interface so each OnClickListener wrapper built in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class FragmentDeviceSettingBindingImpl extends FragmentDeviceSettingBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views looked up by id, so every
     * bound view comes from the tag-indexed array built by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The number in each mboundView name is its slot in the bindings array, so mboundView15 is
     * bindings[15]; the private constructor relies on that pairing when casting.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * mboundView9 both shows the noCheckPE toggle drawable and receives callback id 5, so tapping
     * the toggle image calls toSwitchPE.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Callback fields pair with ids in name order: mCallback44 through mCallback53 carry ids 1
     * through 10, as set in the private constructor; the declaration order here is not id order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks root and collects the 20 tagged views into an array indexed by tag, which
     * the private constructor then casts into the view fields.
     */
    public FragmentDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed to super is the number of observable slots, matching localFieldId 0 to 10
        // in onFieldChange and the slot numbers given to updateRegistration.
        super(bindingComponent, root, 11
            );
        // Each cast expects a specific widget type; a layout change that alters a view's type
        // throws ClassCastException here. setTag(null) clears the tag once the view has been
        // captured.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback47 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 8);
        mCallback49 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 9);
        mCallback46 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 10);
        // Marks everything dirty so the first executeBindings also applies the click listeners and
        // the fixed background, which run only under bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map of mDirtyFlags: 0x1 to 0x400 are the eleven State slots in onFieldChange
                // order (0x1 electricity up to 0x400 deviceNo), 0x800 is vm, 0x1000 is click and
                // 0x2000 is full invalidation. Bits from 0x4000 up are only set on the local copy
                // inside executeBindings to record branch outcomes. Assigning instead of OR-ing
                // drops pending bits, which loses nothing because 0x2000 is in every mask that
                // reads vm data.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules executeBindings for a later pass, so several changes in a row
        // are bound together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the gap between a setter or field change
            // and the scheduled executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch by BR id; the cast throws ClassCastException if the wrong type is passed for vm
        // or click. Unknown ids return false so the caller can tell the variable does not belong
        // to this layout.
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

    @Override
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.DeviceDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x800 is part of every vm read mask, so swapping the view model re-reads all eleven
            // States and moves each observer slot onto the new instance's States.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x1000; mClick is read fresh in
            // _internalCallbackOnClick at each click, so a new proxy takes effect without touching
            // any view.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case n must
        // stay in step with updateRegistration(n, ...) there; slots outside 0 to 10 fall through
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmElectricity((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCheckSetting((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCurVersionCodeBig((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmCurVersionCodeSmall((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmSim((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmNoCheckPE((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmVersion((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmDeviceImg((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmDeviceName((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmHasAuthedClients((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmDeviceNo((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmElectricity(com.kunminx.architecture.ui.state.State<java.lang.String> VmElectricity, int fieldId) {
        // Only BR._all, a change of the whole observable, marks slot 0 dirty; other field ids
        // return false. Returning true lets the base binding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckSetting(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCheckSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // checkSetting is bit 0x2 and is read under mask 0x2802.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurVersionCodeBig(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmCurVersionCodeBig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // curVersionCodeBig is bit 0x4; it shares mask 0x280c with the minor part
                    // because either one changes the combined version text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurVersionCodeSmall(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmCurVersionCodeSmall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // curVersionCodeSmall is bit 0x8, inside mask 0x280c, so a minor change also
                    // rebuilds the combined text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSim(com.kunminx.architecture.ui.state.State<java.lang.String> VmSim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // sim is bit 0x10, read under mask 0x2810.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoCheckPE(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmNoCheckPE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // noCheckPE is bit 0x20; it drives only the toggle drawable on mboundView9.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersion(com.kunminx.architecture.ui.state.State<java.lang.String> VmVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // version is bit 0x40, read under mask 0x2840.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceImg(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmDeviceImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // deviceImg is bit 0x80; mask 0x2880 both reads it and refreshes the image on
                    // mboundView4.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(com.kunminx.architecture.ui.state.State<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // deviceName is bit 0x100, read under mask 0x2900.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasAuthedClients(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmHasAuthedClients, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // hasAuthedClients is bit 0x200, read under mask 0x2a00.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceNo(com.kunminx.architecture.ui.state.State<java.lang.String> VmDeviceNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // deviceNo is bit 0x400, read under mask 0x2c00.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: changes that arrive while views are being updated set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so every branch below works from the same instance even if setVm runs
        // meanwhile.
        DeviceDetailVM vm = mVm;
        Drawable deviceImgDrawable = null;
        Integer vmCurVersionCodeBigGet;
        boolean hasVersionCodeBig;
        boolean isDeviceImgOne;
        String versionText;
        String vmSimGet;
        boolean vmCheckSettingValue;
        String electricityText;
        String vmDeviceNoGet;
        String authedClientsText;
        String vmDeviceNameGet;
        Integer vmDeviceImgGet;
        State<Integer> vmDeviceImg;
        int vmDeviceImgValue;
        Drawable toggleDrawable;
        // 0x2fff covers the eleven State bits, vm and full invalidation but not click, so a
        // click-only change skips every read.
        if ((dirtyFlags & 0x2fffL) != 0) {
            if ((dirtyFlags & 0x2801L) != 0) {
                // read vm.electricity
                State<String> vmElectricity = (vm != null) ? vm.electricity : null;
                // updateRegistration moves slot 0's listener onto the current State, or drops it
                // when null, so later changes reach onChangeVmElectricity.
                updateRegistration(0, vmElectricity);
                // Appends an A to the value: 16 becomes 16A; a null State or value is concatenated
                // as null, giving nullA.
                electricityText = (vmElectricity != null ? vmElectricity.get() : null) + "A";
            } else {
                electricityText = null;
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                // read vm.checkSetting
                State<Boolean> vmCheckSetting = (vm != null) ? vm.checkSetting : null;
                updateRegistration(1, vmCheckSetting);
                // safeUnbox maps a null Boolean to false.
                vmCheckSettingValue = ViewDataBinding.safeUnbox(vmCheckSetting != null ? vmCheckSetting.get() : null);
            } else {
                vmCheckSettingValue = false;
            }
            if ((dirtyFlags & 0x280cL) != 0) {
                // read vm.curVersionCodeBig
                State<Integer> vmCurVersionCodeBig = (vm != null) ? vm.curVersionCodeBig : null;
                updateRegistration(2, vmCurVersionCodeBig);
                vmCurVersionCodeBigGet = (vmCurVersionCodeBig != null) ? vmCurVersionCodeBig.get() : null;
                // Only a non-zero major part counts: 0, or null unboxed to 0, makes
                // hasVersionCodeBig false.
                hasVersionCodeBig = ViewDataBinding.safeUnbox(vmCurVersionCodeBigGet) != 0;
            if((dirtyFlags & 0x280cL) != 0) {
                // Branch bits on the local copy: 0x200000 marks a non-zero major part and later
                // gates reading curVersionCodeSmall; 0x100000 marks zero.
                if(hasVersionCodeBig) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            } else {
                vmCurVersionCodeBigGet = null;
                hasVersionCodeBig = false;
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                // read vm.sim
                State<String> vmSim = (vm != null) ? vm.sim : null;
                updateRegistration(4, vmSim);
                vmSimGet = (vmSim != null) ? vmSim.get() : null;
            } else {
                vmSimGet = null;
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                // read vm.noCheckPE
                State<Boolean> vmNoCheckPE = (vm != null) ? vm.noCheckPE : null;
                updateRegistration(5, vmNoCheckPE);
                boolean vmNoCheckPEValue = ViewDataBinding.safeUnbox(vmNoCheckPE != null ? vmNoCheckPE.get() : null);
            if((dirtyFlags & 0x2820L) != 0) {
                if(vmNoCheckPEValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // A true noCheckPE shows ic_toggle_off; false or null shows ic_toggle_on, loaded
                // with the root view's context.
                int toggleRes = vmNoCheckPEValue ? R.drawable.ic_toggle_off : R.drawable.ic_toggle_on;
                toggleDrawable = AppCompatResources.getDrawable(getRoot().getContext(), toggleRes);
            } else {
                toggleDrawable = null;
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                // read vm.version
                State<String> vmVersion = (vm != null) ? vm.version : null;
                updateRegistration(6, vmVersion);
                // Prefixes a v: 1.0.3 becomes v1.0.3, and a null value gives vnull.
                versionText = "v" + (vmVersion != null ? vmVersion.get() : null);
            } else {
                versionText = null;
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                // read vm.deviceImg
                vmDeviceImg = (vm != null) ? vm.deviceImg : null;
                updateRegistration(7, vmDeviceImg);
                vmDeviceImgGet = (vmDeviceImg != null) ? vmDeviceImg.get() : null;
                vmDeviceImgValue = ViewDataBinding.safeUnbox(vmDeviceImgGet);
                isDeviceImgOne = 1 == vmDeviceImgValue;
            if((dirtyFlags & 0x2880L) != 0) {
                // Only value 1 is settled here: 0x2000000 marks it, while 0x1000000 sends any
                // other value to the second phase, which tells 2, 3 and the rest apart.
                if(isDeviceImgOne) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            } else {
                vmDeviceImg = null;
                vmDeviceImgGet = null;
                isDeviceImgOne = false;
                vmDeviceImgValue = 0;
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                // read vm.deviceName
                State<String> vmDeviceName = (vm != null) ? vm.deviceName : null;
                updateRegistration(8, vmDeviceName);
                vmDeviceNameGet = (vmDeviceName != null) ? vmDeviceName.get() : null;
            } else {
                vmDeviceNameGet = null;
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                // read vm.hasAuthedClients
                State<Boolean> vmHasAuthedClients = (vm != null) ? vm.hasAuthedClients : null;
                updateRegistration(9, vmHasAuthedClients);
                boolean vmHasAuthedClientsValue = ViewDataBinding.safeUnbox(vmHasAuthedClients != null ? vmHasAuthedClients.get() : null);
            if((dirtyFlags & 0x2a00L) != 0) {
                if(vmHasAuthedClientsValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // Picks one of two fixed labels by hasAuthedClients; null counts as false and
                // takes the second label.
                authedClientsText = vmHasAuthedClientsValue ? "\u5df2\u8bbe\u7f6e" : "\u672a\u8bbe\u7f6e";
            } else {
                authedClientsText = null;
            }
            if ((dirtyFlags & 0x2c00L) != 0) {
                // read vm.deviceNo
                State<String> vmDeviceNo = (vm != null) ? vm.deviceNo : null;
                updateRegistration(10, vmDeviceNo);
                vmDeviceNoGet = (vmDeviceNo != null) ? vmDeviceNo.get() : null;
            } else {
                vmDeviceNoGet = null;
            }
        } else {
            // No vm-related bit is dirty: every derived value is reset, and the mask-guarded view
            // updates below are skipped.
            vmDeviceNameGet = null;
            authedClientsText = null;
            vmDeviceNoGet = null;
            electricityText = null;
            vmSimGet = null;
            versionText = null;
            vmCurVersionCodeBigGet = null;
            toggleDrawable = null;
            vmDeviceImg = null;
            vmDeviceImgGet = null;
            vmCheckSettingValue = false;
            vmDeviceImgValue = 0;
            hasVersionCodeBig = false;
            isDeviceImgOne = false;
        }
        boolean hasVersionCodeSmall;
        boolean isDeviceImgTwo;
        Integer vmCurVersionCodeSmallGet;
        State<Integer> vmCurVersionCodeSmall;
        // Second phase, entered when the major version part was non-zero (0x200000) or the device
        // image is not 1 (0x1000000).
        if ((dirtyFlags & 0x1200000L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {
                // read vm.curVersionCodeSmall
                vmCurVersionCodeSmall = (vm != null) ? vm.curVersionCodeSmall : null;
                updateRegistration(3, vmCurVersionCodeSmall);
                vmCurVersionCodeSmallGet = (vmCurVersionCodeSmall != null) ? vmCurVersionCodeSmall.get() : null;
                hasVersionCodeSmall = ViewDataBinding.safeUnbox(vmCurVersionCodeSmallGet) != 0;
            } else {
                vmCurVersionCodeSmall = null;
                vmCurVersionCodeSmallGet = null;
                hasVersionCodeSmall = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // deviceImg is read again; if the State is null, the fallback vmDeviceImgGet is
                // also null and unboxes to 0.
                if (vm != null) {
                    vmDeviceImg = vm.deviceImg;
                }
                updateRegistration(7, vmDeviceImg);
                vmDeviceImgValue = ViewDataBinding.safeUnbox(vmDeviceImg != null ? vmDeviceImg.get() : vmDeviceImgGet);
                isDeviceImgTwo = 2 == vmDeviceImgValue;
            if((dirtyFlags & 0x1000000L) != 0) {
                if(isDeviceImgTwo) {
                        // 0x8000 marks value 2; 0x4000 marks any value other than 1 and 2 and
                        // leads to the check for 3.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            } else {
                isDeviceImgTwo = false;
            }
        } else {
            vmCurVersionCodeSmallGet = null;
            vmCurVersionCodeSmall = null;
            isDeviceImgTwo = false;
            hasVersionCodeSmall = false;
        }
        // the version text is shown only when both version parts are non-zero
        boolean showVersionCode;
        // Major 1 and minor 2 give true and set 0x20000; major 0 skips the minor read, leaves
        // hasVersionCodeSmall false and sets 0x10000.
        if ((dirtyFlags & 0x280cL) != 0) {
            showVersionCode = hasVersionCodeBig && hasVersionCodeSmall;
            if((dirtyFlags & 0x280cL) != 0) {
                if(showVersionCode) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        } else {
            showVersionCode = false;
        }
        String versionCodeText;
        // Built only when both parts are non-zero; the minor part is re-read from the current
        // State, falling back to the value from the second phase. Major 1 and minor 2 give v1.2.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (vm != null) {
                vmCurVersionCodeSmall = vm.curVersionCodeSmall;
            }
            updateRegistration(3, vmCurVersionCodeSmall);
            versionCodeText = "v" + vmCurVersionCodeBigGet + "." + (vmCurVersionCodeSmall != null ? vmCurVersionCodeSmall.get() : vmCurVersionCodeSmallGet);
        } else {
            versionCodeText = null;
        }
        int deviceImgRes;
        if ((dirtyFlags & 0x4000L) != 0) {
            // Value 3 picks icon_black_device_one; any other value reaching here, such as 0 from a
            // null State or 4, picks icon_black_device_two.
            boolean isDeviceImgThree = 3 == vmDeviceImgValue;
            if((dirtyFlags & 0x4000L) != 0) {
                if(isDeviceImgThree) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            deviceImgRes = isDeviceImgThree ? R.mipmap.icon_black_device_one : R.mipmap.icon_black_device_two;
        } else {
            deviceImgRes = 0;
        }
        // Value 2 overrides with icon_white_device_two. When 0x1000000 is not set (value 1, or no
        // image change) deviceImgRes is reset to 0, and value 1 is handled where the drawable is
        // fetched.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (isDeviceImgTwo) {
                deviceImgRes = R.mipmap.icon_white_device_two;
            }
        } else {
            deviceImgRes = 0;
        }
        long versionCodeDirty = dirtyFlags & 0x280cL;
        // When a version part changed but the text is not to be shown, an empty string blanks
        // mboundView15 instead of leaving the old version text.
        if (versionCodeDirty != 0) {
            if (!showVersionCode) {
                versionCodeText = "";
            }
        } else {
            versionCodeText = null;
        }
        long deviceImgDirty = dirtyFlags & 0x2880L;
        if (deviceImgDirty != 0) {
            // Full mapping: 1 gives icon_white_device_one, 2 icon_white_device_two, 3
            // icon_black_device_one, and anything else icon_black_device_two.
            deviceImgDrawable = AppCompatResources.getDrawable(getRoot().getContext(), isDeviceImgOne ? R.mipmap.icon_white_device_one : deviceImgRes);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // CommonBindingAdapter.visible receives the root layout and the checkSetting value,
            // which is false when the State or its value is null.
            CommonBindingAdapter.visible(mboundView0, vmCheckSettingValue);
        }
        // 0x2000 is set only by invalidateAll, so the ten debounced listeners and the fixed
        // background are applied on the first bind and on full invalidations, not on data changes.
        // Ids: mboundView1 1, mboundView3 2, mboundView5 3, mboundView7 4, mboundView9 5,
        // mboundView10 6, mboundView12 7, mboundView14 8, mboundView16 9, mboundView17 10.
        if ((dirtyFlags & 0x2000L) != 0) {
            CommonBindingAdapter.onClickWithDebouncing(mboundView1, mCallback44);
            CommonBindingAdapter.onClickWithDebouncing(mboundView10, mCallback49);
            CommonBindingAdapter.onClickWithDebouncing(mboundView12, mCallback50);
            CommonBindingAdapter.onClickWithDebouncing(mboundView14, mCallback51);
            CommonBindingAdapter.onClickWithDebouncing(mboundView16, mCallback52);
            CommonBindingAdapter.onClickWithDebouncing(mboundView17, mCallback53);
            // Every argument is a constant, so this background for mboundView2 depends on no
            // variable.
            DrawablesBindingAdapter.setViewBackground(mboundView2, 0, -1184275, -1776412, 1.0F, 0.0F, 0.0F, 20.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            CommonBindingAdapter.onClickWithDebouncing(mboundView3, mCallback45);
            CommonBindingAdapter.onClickWithDebouncing(mboundView5, mCallback46);
            CommonBindingAdapter.onClickWithDebouncing(mboundView7, mCallback47);
            CommonBindingAdapter.onClickWithDebouncing(mboundView9, mCallback48);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            // Each setter uses the same mask as the block that computed its value, so a view is
            // touched only when one of its sources changed; a deviceNo change (0x400) updates only
            // mboundView11.
            TextViewBindingAdapter.setText(this.mboundView11, vmDeviceNoGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, vmDeviceNameGet);
        }
        if (versionCodeDirty != 0) {
            // Reuses the mask saved before the empty-string step, so the blank or built version
            // text is written together.
            TextViewBindingAdapter.setText(this.mboundView15, versionCodeText);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, vmSimGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, versionText);
        }
        if (deviceImgDirty != 0) {
            // The drawable was fetched under the same 0x2880 mask, so image and value stay in
            // step.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, deviceImgDrawable);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, electricityText);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, authedClientsText);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            // Writes the toggle drawable chosen from noCheckPE onto the clickable mboundView9.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, toggleDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor. Cases map 1 toCloseSetting,
        // 2 toChangeIcon, 3 toElectricitySet, 4 toQuietSet, 5 toSwitchPE, 6 toDeviceNumber, 7
        // toDeviceName, 8 toCheckVersion, 9 toUnbind, 10 toCheckSIM; any other id does nothing.
        switch(sourceId) {
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                // A click before setClick, or after setClick(null), is dropped without effect.
                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 4 comes from mboundView7.
                    click.toQuietSet();
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 7 comes from mboundView12.
                    click.toDeviceName();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 5 comes from the toggle image mboundView9.
                    click.toSwitchPE();
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 1 comes from mboundView1.
                    click.toCloseSetting();
                }
                break;
            }
            case 8: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 8 comes from mboundView14.
                    click.toCheckVersion();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 6 comes from mboundView10.
                    click.toDeviceNumber();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 2 comes from mboundView3.
                    click.toChangeIcon();
                }
                break;
            }
            case 9: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 9 comes from mboundView16.
                    click.toUnbind();
                }
                break;
            }
            case 10: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 10 comes from mboundView17.
                    click.toCheckSIM();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {




                    // Id 3 comes from mboundView5.
                    click.toElectricitySet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
