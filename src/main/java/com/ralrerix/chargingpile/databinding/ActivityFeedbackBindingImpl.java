/*
 * Keeps a feedback edit box and a submit control in step with a FeedbackVM and a click proxy.
 * setVm and setClick store their argument, raise a dirty bit and request a rebind, and
 * onFieldChange raises a bit when the observed vm.content state reports a change. executeBindings
 * then takes and clears all bits and pushes the content text into the edit box. Edits flow back
 * through mboundView1androidTextAttrChanged into vm.content, and a tap on mboundView2 reaches
 * _internalCallbackOnClick with source id 1.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.BR;

/**
 * Binds the feedback text two-way to FeedbackVM.content and the submit tap to the click proxy.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements com.ralrerix.chargingpile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with a layout id but no bound expression go to slots 3 and 4, after the tagged
        // views in slots 0 to 2; the superclass receives them as toolbar and title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * The submit control; its tap goes through mCallback1 and is attached once, in the
     * full-invalidation step of executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // Reads mVm into a local once, so the null check and the write below use the same vm.
            com.ralrerix.chargingpile.ui.vm.FeedbackVM vm = mVm;
            // With no vm, or a vm whose content is null, the typed text is dropped instead of
            // stored.
            if (vm != null && vm.content != null) {
                vm.content.set(callbackArg_0);
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots: indices 0 to 2 are the tagged views and 3 and 4
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is vm.content, matching
        // updateRegistration(0, ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrerix.chargingpile.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8, so the first pass attaches the watcher and tap handler and also
        // reads vm.content, because 0x8 is inside the 0xb mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them; 0x8 appears in every mask of
                // executeBindings, so every step runs again.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrerix.chargingpile.ui.vm.FeedbackVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrerix.chargingpile.ui.activity.FeedbackActivity.ClickProxy) variable);
        }
        else {
            // Any id other than vm or click returns false, which tells the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrerix.chargingpile.ui.vm.FeedbackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so the next pass re-reads content from the new vm and
            // moves the observer to its state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.ralrerix.chargingpile.ui.activity.FeedbackActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 is in no mask of executeBindings, because the proxy is read at tap time;
            // swapping it changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(com.kunminx.architecture.ui.state.State<java.lang.String> VmContent, int fieldId) {
        // Only a whole-object change (BR._all) marks vm.content dirty; any other property id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrerix.chargingpile.ui.vm.FeedbackVM vm = mVm;
        java.lang.String vmContentGet = null;
        if ((dirtyFlags & 0xbL) != 0) {
            // read vm.content
            com.kunminx.architecture.ui.state.State<java.lang.String> vmContent = vm != null ? vm.content : null;
            // Moves observation to the current content state, or drops it when vm or content is
            // null, so an old vm's state stops causing rebinds.
            updateRegistration(0, vmContent);
            vmContentGet = vmContent != null ? vmContent.get() : null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no vm or no content this writes null into the edit box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-change hook is supplied, so each edit calls the inverse listener,
            // which writes the text into vm.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            com.ralrerix.chargingpile.ui.adapter.CommonBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrerix.chargingpile.ui.activity.FeedbackActivity.ClickProxy click = mClick;
        // A tap before setClick, or after click is set to null, does nothing.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            // Source id 1 is the id mCallback1 was built with in the constructor.
            case 1: {
                click.toSubmit();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
