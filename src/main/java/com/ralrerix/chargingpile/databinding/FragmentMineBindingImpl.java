/*
 * Binds a 12-view profile screen to a MineVM and a MineFragment.ClickProxy. One 64-bit word,
 * mDirtyFlags, records what changed. Its bits are: vm.userInfo (0x1), vm.version (0x2), the vm
 * variable (0x4), the click variable (0x8), and a full invalidation (0x10). Setters and observable
 * callbacks set bits under the object lock and ask for a rebind. executeBindings then takes and
 * clears the word and refreshes only the views those bits touch. Seven click listeners built in
 * the constructor each carry an id from 1 to 7. They all route into _internalCallbackOnClick,
 * which reads the current click proxy at click time.
 */
package com.ralrerix.chargingpile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralrerix.chargingpile.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index map for the
     * 12 views it collects.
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
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks root and fills a 12-slot array, indexes 0 to 11. The private constructor
     * casts each slot to its view field, so a slot holding another view type fails there with
     * ClassCastException.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding uses: slot 0 for vm.userInfo and
        // slot 1 for vm.version. These are the ids used by updateRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // The second argument is the id handed back to _internalCallbackOnClick. Callbacks 27 and
        // 28 carry 1 and 2, 29 to 31 carry 3 to 5, and 32 and 33 carry 6 and 7.
        mCallback28 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 5);
        // This runs after every view and listener field is set, because the first executeBindings
        // pass uses all of them. It replaces the all-ones starting value of mDirtyFlags with just
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests (0x17, 0x15, 0x16 and 0x10 itself),
                // so this one bit redoes both texts, the background and all seven click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the word, including the
            // 0x8 click bit that no mask there tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm and click ids are accepted, each passed to its setter. Any other id returns
        // false and changes nothing. A value of the wrong type fails in the cast.
        boolean variableSet = true;
        // variable ids: 7 = vm, 2 = click
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.MineVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new vm sets bit 0x4, which lies in both 0x15 and 0x16. The next pass therefore re-reads
     * userInfo and version from it and re-registers both observable slots. The click listeners are
     * not reattached, because 0x4 & 0x10 is 0.
     */
    @Override
    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.MineVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of the masks in executeBindings, so the rebind it requests changes no
     * view. The new proxy takes effect because each click handler reads mClick at the moment of
     * the click.
     */
    @Override
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in a slot reports a change. localFieldId is that slot:
     * 0 dispatches to the userInfo handler, 1 to the version handler, and any other value returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((com.kunminx.architecture.ui.state.State<com.ralrerix.chargingpile.data.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmVersion((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(com.kunminx.architecture.ui.state.State<com.ralrerix.chargingpile.data.bean.UserInfo> VmUserInfo, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true, which leads to a rebind. A
        // notification carrying any other field id returns false and leaves the nickname and
        // mobile texts as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersion(com.kunminx.architecture.ui.state.State<java.lang.String> VmVersion, int fieldId) {
        // Only BR._all counts here too. It sets bit 0x2, which the 0x16 mask picks up to rebuild
        // the version text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVersionGet = null;
        // mVm and mClick are read once, so the whole pass works from one pair of values even if a
        // setter runs at the same time.
        com.ralrerix.chargingpile.ui.vm.MineVM vm = mVm;
        com.kunminx.architecture.ui.state.State<com.ralrerix.chargingpile.data.bean.UserInfo> vmUserInfo = null;
        java.lang.String vmUserInfoGetNickname = null;
        com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmVersion = null;
        java.lang.String versionText = null;
        java.lang.String vmUserInfoGetMobile = null;
        com.ralrerix.chargingpile.data.bean.UserInfo vmUserInfoGet = null;

        // 0x17 joins the userInfo, version, vm and full bits. The 0x8 click bit is left out
        // because the click proxy feeds no text here.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is userInfo | vm | full. For example, if only userInfo changed (flags 0x1),
                // then 0x1 & 0x15 is nonzero so this block runs, while 0x1 & 0x16 is 0 so the
                // version block is skipped.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.userInfo
                            vmUserInfo = vm.userInfo;
                        }
                        // Slot 0 is tied to whatever vm.userInfo is now, so a later change to that
                        // State calls onFieldChange with id 0.
                        updateRegistration(0, vmUserInfo);


                        if (vmUserInfo != null) {
                            // read vm.userInfo.get()
                            vmUserInfoGet = vmUserInfo.get();
                        }


                        // With no vm, no State or no UserInfo value, nickname and mobile stay
                        // null, and the two texts are set from null.
                        if (vmUserInfoGet != null) {
                            // read vm.userInfo.get().mobile
                            vmUserInfoGetMobile = vmUserInfoGet.getMobile();
                            // read vm.userInfo.get().nickname
                            vmUserInfoGetNickname = vmUserInfoGet.getNickname();
                        }
                }
                // 0x16 is version | vm | full, so a userInfo-only change does not rebuild the
                // version text.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.version
                            vmVersion = vm.version;
                        }
                        // Slot 1 follows the current vm.version in the same way that slot 0
                        // follows userInfo.
                        updateRegistration(1, vmVersion);


                        if (vmVersion != null) {
                            // read vm.version.get()
                            vmVersionGet = vmVersion.get();
                        }


                        // read ("v") + (vm.version.get())
                        versionText = ("v") + (vmVersionGet);
                }
        }
        // Only bit 0x10 leads here, and only invalidateAll sets it. The fixed background and the
        // seven listeners are therefore applied on construction or a full invalidation, never on
        // an ordinary data change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Every argument in this call is a constant, which is why it sits under the
            // full-invalidation bit alone.
            com.kunminx.architecture.ui.bind.DrawablesBindingAdapter.setViewBackground(this.mboundView1, 0, 0xffededed, 0xffe4e4e4, 1.0f, 0f, 0f, 20.0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null);
            // Views are paired with callback ids here: 10 and 11 get 6 and 7, views 2 and 4 get 1
            // and 2, and views 6, 7 and 9 get 3, 4 and 5. Each listener is wrapped by
            // onClickWithDebouncing.
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView10, mCallback32);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView11, mCallback33);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback27);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback28);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView6, mCallback29);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView7, mCallback30);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView9, mCallback31);
        }
        // This uses the same mask as the block that read the values, so the texts receive freshly
        // read values and never the null defaults of a skipped read.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserInfoGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserInfoGetMobile);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // For example, a version value of 1.2 is shown as v1.2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, versionText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each listener passes its fixed id. Ids 1 to 7 call toAccountName, toMyAccountManage,
        // toShareAccountManage, toCheckVersion, toUserAgreement, toPrivacyPolicy and toFeedback,
        // and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                // A click that comes while no proxy is set is ignored instead of throwing, and the
                // same check is repeated in every case below.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView2 through mCallback27.
                    click.toAccountName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView4 through mCallback28.
                    click.toMyAccountManage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView6 through mCallback29.
                    click.toShareAccountManage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView7 through mCallback30.
                    click.toCheckVersion();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView9 through mCallback31.
                    click.toUserAgreement();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView10 through mCallback32.
                    click.toPrivacyPolicy();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.ralrerix.chargingpile.ui.fragment.MineFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView11 through mCallback33.
                    click.toFeedback();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm.version
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
