/*
 * Declares the typed binding for the fragment_home layout: four view references fixed at
 * construction (a cancel-manage text button, a more-action image button, a RecyclerView and a
 * SmartRefreshLayout) plus four bindable variables, a HomeVM, a RecyclerView adapter, a
 * HomeFragment.ClickProxy and a HomeFragment.RefreshListener. The setters are abstract;
 * FragmentHomeBindingImpl implements them by storing the value, setting a dirty bit and requesting
 * a rebind, after which its executeBindings pushes the values into these views. The static inflate
 * and bind methods create or attach a binding for R.layout.fragment_home.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.fragment.HomeFragment;
import com.ralrerix.chargingpile.ui.vm.HomeVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so the fragment can use it
     * directly for the whole life of the binding.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final AppCompatTextView btnCancelManage;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final AppCompatImageButton btnMoreAction;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final RecyclerView recyclerView;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * The VM supplies the observable states (autoRefresh, list, finishState, enableEdit) that
     * FragmentHomeBindingImpl reads on every rebind.
     */
    @Bindable
    @Nullable
    protected HomeVM mVm;

    /**
     * Raw Adapter type, so any adapter can be bound; it is handed to the RecyclerView during
     * rebinding.
     */
    @Bindable
    @Nullable
    protected RecyclerView.Adapter mAdapter;

    /**
     * Receives the toMore and toCancelManage calls from the two buttons; when it is null those
     * clicks do nothing.
     */
    @Bindable
    @Nullable
    protected HomeFragment.ClickProxy mClick;

    /**
     * Installed on the SmartRefreshLayout through CommonBindingAdapter.setOffsetChangeListener.
     */
    @Bindable
    @Nullable
    protected HomeFragment.RefreshListener mRefreshListener;

    /**
     * FragmentHomeBindingImpl passes 4 as the local field count, one slot per observed VM state.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView btnCancelManage, AppCompatImageButton btnMoreAction,
                                  RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelManage = btnCancelManage;
        this.btnMoreAction = btnMoreAction;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public abstract void setVm(@Nullable HomeVM vm);

    @Nullable
    public HomeVM getVm() {
        return mVm;
    }

    /**
     * Abstract like the other setters; the implementation marks only the adapter bit, so setting
     * it rebinds just the RecyclerView.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClick(@Nullable HomeFragment.ClickProxy click);

    @Nullable
    public HomeFragment.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setRefreshListener(@Nullable HomeFragment.RefreshListener refreshListener);

    @Nullable
    public HomeFragment.RefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // A null parent and false mean the returned root view has no parent; the caller must
        // attach it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only for a view inflated from fragment_home, since bind picks the binding
        // class by that layout id.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
