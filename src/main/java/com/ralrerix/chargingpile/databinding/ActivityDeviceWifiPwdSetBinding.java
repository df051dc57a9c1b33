/*
 * Holds typed references to the views of layout activity_device_wifi_pwd_set: one editable
 * password field, a toolbar and three text views. It also declares two bindable layout variables,
 * a DeviceWiFiPwdSetVM and a DeviceWiFiPwdSetActivity.ClickProxy, whose setters are abstract, so a
 * concrete subclass decides how a new value reaches the views; the getters return the protected
 * fields. Callers get an instance from the static inflate overloads, which inflate the layout, or
 * from bind, which wraps a view already inflated from it. Each short overload forwards to its
 * deprecated twin with DataBindingUtil's default component.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.DeviceWiFiPwdSetActivity;
import com.ralrerix.chargingpile.ui.vm.DeviceWiFiPwdSetVM;

public abstract class ActivityDeviceWifiPwdSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etWifiPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvWifiPwdLabel;

  @NonNull
  public final AppCompatTextView tvWifiSsidLabel;

  @NonNull
  public final AppCompatTextView tvWifiSsidName;

  @Bindable
  protected DeviceWiFiPwdSetVM mVm;

  @Bindable
  protected DeviceWiFiPwdSetActivity.ClickProxy mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding may
   * register; the view references are final, so they stay fixed for the binding's lifetime.
   */
  protected ActivityDeviceWifiPwdSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etWifiPwd, Toolbar toolbar, AppCompatTextView tvWifiPwdLabel,
      AppCompatTextView tvWifiSsidLabel, AppCompatTextView tvWifiSsidName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWifiPwd = etWifiPwd;
    this.toolbar = toolbar;
    this.tvWifiPwdLabel = tvWifiPwdLabel;
    this.tvWifiSsidLabel = tvWifiSsidLabel;
    this.tvWifiSsidName = tvWifiSsidName;
  }

  public abstract void setVm(@Nullable DeviceWiFiPwdSetVM vm);

  @Nullable
  public DeviceWiFiPwdSetVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable DeviceWiFiPwdSetActivity.ClickProxy click);

  @Nullable
  public DeviceWiFiPwdSetActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityDeviceWifiPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // getRoot() to a window or container itself.
    return ViewDataBinding.<ActivityDeviceWifiPwdSetBinding>inflateInternal(inflater, R.layout.activity_device_wifi_pwd_set, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityDeviceWifiPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<ActivityDeviceWifiPwdSetBinding>inflateInternal(inflater, R.layout.activity_device_wifi_pwd_set, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityDeviceWifiPwdSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiPwdSetBinding bind(@NonNull View view, Object _bindingComponent) {
    // The cast assumes the view was inflated from activity_device_wifi_pwd_set, since bind looks
    // up the binding for that layout id.
    return (ActivityDeviceWifiPwdSetBinding)bind(_bindingComponent, view, R.layout.activity_device_wifi_pwd_set);
  }
}
