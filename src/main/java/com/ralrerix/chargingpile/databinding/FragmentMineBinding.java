/*
 * Declares the typed binding for the fragment_mine layout with two bindable variables, a MineVM
 * and a MineFragment.ClickProxy, and no view references. The setters are abstract and the getters
 * return the backing fields. The static inflate overloads create a new view tree from
 * R.layout.fragment_mine and bind it, while bind wraps a view already inflated from that layout;
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.fragment.MineFragment;
import com.ralrerix.chargingpile.ui.vm.MineVM;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected MineVM mVm;

    @Bindable
    @Nullable
    protected MineFragment.ClickProxy mClick;

    /**
     * No view fields are declared, so the constructor only forwards the local field count.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable MineVM vm);

    @Nullable
    public MineVM getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable MineFragment.ClickProxy click);

    @Nullable
    public MineFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default binding component so callers never have to pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // A null parent and false mean the returned root view is detached; the caller must attach
        // it.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only for a view inflated from fragment_mine, since bind picks the binding
        // class by that layout id.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
