/*
 * Abstract binding for the fragment_choose_mobile layout that exposes a RecyclerView and the
 * tvCancel and tvConfirm text views. It carries two bindable variables, a ChooseMobileVM and a
 * RecyclerView adapter. A concrete subclass implements setVm and setAdapter to store each value
 * and update the views; getVm and getAdapter read the protected fields directly. The static
 * inflate and bind factories pass R.layout.fragment_choose_mobile to ViewDataBinding, defaulting
 * the component through DataBindingUtil.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.vm.ChooseMobileVM;

public abstract class FragmentChooseMobileBinding extends ViewDataBinding {
    /**
     * Null until a view model is set through setVm.
     */
    @Bindable
    protected ChooseMobileVM mVm;
    /**
     * Raw Adapter type, accepting any RecyclerView.Adapter subclass.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;
    /**
     * Stores the three mapped views passed in by the subclass; they stay the same for the life of
     * the binding.
     */
    protected FragmentChooseMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                                          AppCompatTextView tvCancel, AppCompatTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
    public abstract void setVm(@Nullable ChooseMobileVM vm);
    public ChooseMobileVM getVm() {
        return mVm;
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * If attachToRoot is true, the inflated view is added to root; otherwise root, when non-null,
     * only supplies layout parameters.
     */
    @NonNull
    public static FragmentChooseMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseMobileBinding>inflateInternal(inflater, R.layout.fragment_choose_mobile, root, attachToRoot, component);
    }
    /**
     * Inflates detached; the caller adds the root view to its container.
     */
    @NonNull
    public static FragmentChooseMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseMobileBinding>inflateInternal(inflater, R.layout.fragment_choose_mobile, null, false, component);
    }
    /**
     * Creates the binding for a view already inflated from this layout instead of inflating again.
     */
    public static FragmentChooseMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding resolved for R.layout.fragment_choose_mobile is this type.
        return (FragmentChooseMobileBinding)bind(component, view, R.layout.fragment_choose_mobile);
    }
}
