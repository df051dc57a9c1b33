/*
 * Declares the typed binding for the fragment_device_setting layout, with a DeviceDetailVM and a
 * DeviceDetailActivity.ClickProxy as bindable variables and no view references. The setters are
 * abstract, so the concrete binding decides how a new value reaches the views; the getters only
 * return the stored fields. The static inflate overloads build a fresh view tree from
 * R.layout.fragment_device_setting and return its binding, while bind wraps a view already
 * inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;

public abstract class FragmentDeviceSettingBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected DeviceDetailVM mVm;

    /**
     * Backing field for getClick, filled in by the concrete setClick.
     */
    @Bindable
    @Nullable
    protected DeviceDetailActivity.ClickProxy mClick;

    /**
     * The local field count tells ViewDataBinding how many observable slots to reserve; this class
     * adds no view fields, so it only forwards.
     */
    protected FragmentDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable DeviceDetailVM vm);

    @Nullable
    public DeviceDetailVM getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable DeviceDetailActivity.ClickProxy click);

    @Nullable
    public DeviceDetailActivity.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent and false mean the returned root view has no parent and no layout params
        // from one; the caller must add it to a container.
        return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, null, false, component);
    }

    public static FragmentDeviceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only for a view inflated from fragment_device_setting, since bind picks
        // the binding class by that layout id.
        return (FragmentDeviceSettingBinding)bind(component, view, R.layout.fragment_device_setting);
    }
}
