/*
 * Binds the item_device_record layout to a DeviceRecord through Android data binding. The static
 * inflate methods build a new view tree from that layout, and the bind methods attach to a view
 * that already exists. Every route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. setData is abstract, so a concrete subclass decides how mData is
 * filled, and getData returns only what is stored there.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceRecord;

public abstract class ItemDeviceRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected DeviceRecord mData;

  protected ItemDeviceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable DeviceRecord data);

  @Nullable
  public DeviceRecord getData() {
    return mData;
  }

  @NonNull
  public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A RecyclerView adapter should pass attachToRoot false,
    // because the list attaches row views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceRecordBinding>inflateInternal(inflater, R.layout.item_device_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the new view is never attached to a container.
    return ViewDataBinding.<ItemDeviceRecordBinding>inflateInternal(inflater, R.layout.item_device_record, null, false, component);
  }

  public static ItemDeviceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the cast only holds for a view
    // inflated from item_device_record.
    return (ItemDeviceRecordBinding)bind(component, view, R.layout.item_device_record);
  }
}
