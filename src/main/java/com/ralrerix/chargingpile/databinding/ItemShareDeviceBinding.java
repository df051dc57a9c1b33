/*
 * Binds the item_share_device layout to one ShareAccountInfo.ShareDevice through Android data
 * binding. The constructor stores the device image, delete area, root containers and the two text
 * views in final fields, so an adapter can reach them directly alongside the bound data. setData
 * is abstract and filled in by a concrete subclass, and getData returns the last stored value. The
 * inflate and bind entry points all use the item_share_device layout id.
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
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;

public abstract class ItemShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDeviceImg;

  @NonNull
  public final LinearLayoutCompat llDel;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * The type is the nested ShareDevice of ShareAccountInfo, so this row holds one entry of that
   * nested class rather than a whole ShareAccountInfo.
   */
  @Bindable
  protected ShareAccountInfo.ShareDevice mData;

  /**
   * Views are assigned in the order they are passed, with no null check, so the subclass must pass
   * all six views from the layout in this order.
   */
  protected ItemShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDeviceImg, LinearLayoutCompat llDel, RelativeLayout llRoot,
      RelativeLayout rlContainer, AppCompatTextView tvName, AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImg = ivDeviceImg;
    this.llDel = llDel;
    this.llRoot = llRoot;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Abstract: storing mData and refreshing the views is up to the concrete subclass.
   */
  public abstract void setData(@Nullable ShareAccountInfo.ShareDevice data);

  @Nullable
  public ShareAccountInfo.ShareDevice getData() {
    return mData;
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A RecyclerView adapter passes attachToRoot false so the
    // list can attach the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareDeviceBinding>inflateInternal(inflater, R.layout.item_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ItemShareDeviceBinding>inflateInternal(inflater, R.layout.item_share_device, null, false, component);
  }

  public static ItemShareDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding built, so the cast holds only for views from
    // item_share_device.
    return (ItemShareDeviceBinding)bind(component, view, R.layout.item_share_device);
  }
}
