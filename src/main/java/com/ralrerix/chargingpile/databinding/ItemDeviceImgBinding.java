/*
 * Declares the binding type for item_device_img, holding one bindable DeviceImg in mData. A
 * concrete subclass implements setData and does the rebinding. The inflate methods create the view
 * tree from item_device_img, optionally attaching it to a parent, while bind wraps a view tree
 * that already exists. Overloads without a component delegate with DataBindingUtil's default
 * component to the deprecated versions.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceImg;

public abstract class ItemDeviceImgBinding extends ViewDataBinding {

  // variables
  @Bindable protected DeviceImg mData;

  // methods
  public abstract void setData(@Nullable DeviceImg Data);

  @Nullable
  public DeviceImg getData() {
    return mData;
  }

  /**
   * Passes the observable slot count through to ViewDataBinding unchanged.
   */
  protected ItemDeviceImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // inflate
  @NonNull
  public static ItemDeviceImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_device_img and casts the binding to this type, attaching to root only when
    // attachToRoot is true.
    return (ItemDeviceImgBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_device_img, root, attachToRoot, component);
  }
  @NonNull
  public static ItemDeviceImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree, since no parent is passed and attachToRoot is false.
    return (ItemDeviceImgBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_device_img, null, false, component);
  }
  @NonNull
  public static ItemDeviceImgBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceImgBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds an existing item_device_img view instead of inflating one.
    return (ItemDeviceImgBinding)bind(component, view, R.layout.item_device_img);
  }
}
