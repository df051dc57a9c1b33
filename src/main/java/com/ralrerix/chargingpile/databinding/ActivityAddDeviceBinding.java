/*
 * Abstract data-binding class for the layout activity_add_device. It exposes the toolbar view and
 * two bound variables, the page view model and the click proxy. Screens create it through an
 * inflate overload, or attach it to an already inflated view with bind; the overloads without a
 * component argument use the default binding component. setVm and setClick are abstract, so
 * storing a variable and updating the views is done by a subclass; the getters here only return
 * the stored field.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.AddDeviceActivity;
import com.ralrerix.chargingpile.ui.vm.AddDeviceVM;

/**
 * Binding for the add-device screen: the device-number field and the scan, auto-scan and add
 * buttons.
 */
public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AddDeviceVM mVm;

  @Bindable
  protected AddDeviceActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout.
   */
  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AddDeviceVM vm);

  @Nullable
  public AddDeviceVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AddDeviceActivity.ClickProxy click);

  @Nullable
  public AddDeviceActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_add_device under root and returns its binding. With
    // attachToRoot false, root only supplies the layout params.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_* attributes are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  /**
   * The view must have been inflated from activity_add_device for the lookup to find this binding.
   */
  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding class for the layout id.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
