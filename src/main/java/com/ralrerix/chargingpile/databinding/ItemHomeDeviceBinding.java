/*
 * Binds the item_home_device layout, a device row, to a DeviceInfo and an edit flag through
 * Android data binding. The constructor receives each named view of the layout and keeps it in a
 * final field, so an adapter can reach the icons, loading indicator, delete area and text views
 * directly. The two bindable values, mData and mEnableEdit, are written only by the abstract
 * setters of a concrete subclass and are read back through the getters. The inflate and bind entry
 * points all resolve to the same layout id.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ItemHomeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBleStatus;

  @NonNull
  public final AppCompatImageView ivDeviceImg;

  @NonNull
  public final AppCompatImageView ivOnlineStatus;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llDel;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayoutCompat llStatusHeader;

  /**
   * The indicator view comes from the AVLoadingIndicatorView library rather than the platform
   * widgets.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @Bindable
  protected DeviceInfo mData;

  /**
   * The flag is a boxed Boolean, so it can be null as well as true or false, and code that reads
   * getEnableEdit must handle null before unboxing.
   */
  @Bindable
  protected Boolean mEnableEdit;

  /**
   * Each view is stored exactly as passed, and the non-null markings on the fields are not checked
   * here. The caller must therefore supply every view of the layout in this parameter order.
   */
  protected ItemHomeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBleStatus, AppCompatImageView ivDeviceImg,
      AppCompatImageView ivOnlineStatus, AppCompatImageView ivStatus,
      LinearLayoutCompat llDel, RelativeLayout llRoot, LinearLayoutCompat llStatusHeader,
      AVLoadingIndicatorView loadingView, RelativeLayout rlContainer, AppCompatTextView tvName,
      AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBleStatus = ivBleStatus;
    this.ivDeviceImg = ivDeviceImg;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivStatus = ivStatus;
    this.llDel = llDel;
    this.llRoot = llRoot;
    this.llStatusHeader = llStatusHeader;
    this.loadingView = loadingView;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Abstract: how mData is filled and how the views are refreshed is left to the concrete
   * subclass.
   */
  public abstract void setData(@Nullable DeviceInfo data);

  @Nullable
  public DeviceInfo getData() {
    return mData;
  }

  /**
   * Abstract like setData, so any change to the row's edit state has to go through the subclass.
   */
  public abstract void setEnableEdit(@Nullable Boolean enableEdit);

  @Nullable
  public Boolean getEnableEdit() {
    return mEnableEdit;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Pass attachToRoot false when a RecyclerView adapter
    // inflates rows, because the list attaches them itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeDeviceBinding>inflateInternal(inflater, R.layout.item_home_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller adds the root view wherever it is needed.
    return ViewDataBinding.<ItemHomeDeviceBinding>inflateInternal(inflater, R.layout.item_home_device, null, false, component);
  }

  public static ItemHomeDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, so the cast holds only for views inflated from
    // item_home_device.
    return (ItemHomeDeviceBinding)bind(component, view, R.layout.item_home_device);
  }
}
