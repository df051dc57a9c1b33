/*
 * Declares the typed view holder for the fragment_device_mode layout: ten final fields expose its
 * views, and two bindable slots hold a DeviceDetailActivity.ClickProxy and a DeviceDetailVM.
 * Instances come only from the static inflate and bind factories, which pass
 * R.layout.fragment_device_mode to ViewDataBinding. Because the class is abstract and its
 * constructor is protected, a concrete subclass must supply the views and implement setClick and
 * setVm. The getters only read the protected fields back, so they return null until a value is
 * assigned.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.view.TimerCircle;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class FragmentDeviceModeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ivClose;

    @NonNull
    public final LinearLayoutCompat llModeContainer;

    @NonNull
    public final LinearLayoutCompat llModeRoot;

    @NonNull
    public final LinearLayoutCompat rgModeSelector;

    @NonNull
    public final TimerCircle timerCircle;

    @NonNull
    public final AppCompatTextView tvCountDownTime;

    @NonNull
    public final AppCompatTextView tvSystemTime;

    @NonNull
    public final AppCompatTextView tvTotalTime;

    @NonNull
    public final WheelView wheelHour;

    @NonNull
    public final WheelView wheelMin;

    @Bindable
    protected DeviceDetailActivity.ClickProxy mClick;

    @Bindable
    protected DeviceDetailVM mVm;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers. The view fields are final, so they stay fixed for the life of the binding.
     */
    protected FragmentDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton ivClose, LinearLayoutCompat llModeContainer,
            LinearLayoutCompat llModeRoot, LinearLayoutCompat rgModeSelector, TimerCircle timerCircle,
            AppCompatTextView tvCountDownTime, AppCompatTextView tvSystemTime, AppCompatTextView tvTotalTime,
            WheelView wheelHour, WheelView wheelMin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llModeContainer = llModeContainer;
        this.llModeRoot = llModeRoot;
        this.rgModeSelector = rgModeSelector;
        this.timerCircle = timerCircle;
        this.tvCountDownTime = tvCountDownTime;
        this.tvSystemTime = tvSystemTime;
        this.tvTotalTime = tvTotalTime;
        this.wheelHour = wheelHour;
        this.wheelMin = wheelMin;
    }

    /**
     * The subclass decides how storing the proxy affects the views; getClick only reads mClick
     * back.
     */
    public abstract void setClick(DeviceDetailActivity.ClickProxy click);

    @Nullable
    public DeviceDetailActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setVm(DeviceDetailVM vm);

    @Nullable
    public DeviceDetailVM getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. With attachToRoot true the new view is added to root;
     * otherwise a non-null root only supplies layout parameters.
     */
    @NonNull
    public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceModeBinding>inflateInternal(inflater, R.layout.fragment_device_mode, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned root view is detached and has no parent layout parameters until
     * it is added somewhere.
     */
    @NonNull
    public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceModeBinding>inflateInternal(inflater, R.layout.fragment_device_mode, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_device_mode hierarchy instead of inflating a new one;
     * view should be that layout's root.
     */
    public static FragmentDeviceModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding for view against R.layout.fragment_device_mode with the given
     * component, then narrows it to this type.
     */
    @Deprecated
    public static FragmentDeviceModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceModeBinding)bind(component, view, R.layout.fragment_device_mode);
    }
}
