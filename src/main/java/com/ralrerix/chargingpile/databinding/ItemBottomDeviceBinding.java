/*
 * Declares the binding type for the item_bottom_device layout, with one bindable DeviceInfo held
 * in mData and an abstract setData that a concrete subclass implements. The static inflate methods
 * build a new view tree from that layout, while bind attaches to a view that is already inflated.
 * Each short overload passes DataBindingUtil's default component to the deprecated overload that
 * takes an explicit component.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;

public abstract class ItemBottomDeviceBinding extends ViewDataBinding {

  // variables
  @Bindable protected DeviceInfo mData;

  // methods
  public abstract void setData(@Nullable com.ralrerix.chargingpile.data.bean.DeviceInfo Data);

  @Nullable
  public com.ralrerix.chargingpile.data.bean.DeviceInfo getData() {
    return mData;
  }

  /**
   * _localFieldCount is the number of observable slots the subclass will use, passed straight to
   * ViewDataBinding.
   */
  protected ItemBottomDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // inflate
  @NonNull
  public static ItemBottomDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBottomDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_bottom_device under root, attaching it only when attachToRoot is true, and
    // casts the result to this type.
    return (ItemBottomDeviceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_device, root, attachToRoot, component);
  }
  @NonNull
  public static ItemBottomDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBottomDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root starts out detached.
    return (ItemBottomDeviceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_device, null, false, component);
  }
  @NonNull
  public static ItemBottomDeviceBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBottomDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Gets a binding for a view that was already inflated from item_bottom_device, rather than
    // inflating a new one.
    return (ItemBottomDeviceBinding)bind(component, view, R.layout.item_bottom_device);
  }
}
