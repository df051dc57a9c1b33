/*
 * Holds typed references to the device-detail layout, which nests four included layouts as child
 * bindings and has a bottom row of three choices. Four bindable variables sit in protected fields:
 * the view model, a click proxy, a RecyclerView adapter and a load-more listener. A subclass sets
 * them through the abstract setters, and the getters return whatever was last set, null until
 * then. The static inflate and bind variants all end in ViewDataBinding with
 * R.layout.activity_device_detail, and the variants without a component pass DataBindingUtil's
 * default component.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  /**
   * Child binding of an included layout. Its own views and variables are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final FragmentDeviceDetailBinding layoutDetail;

  @NonNull
  public final FragmentDeviceModeBinding layoutMode;

  @NonNull
  public final FragmentDeviceRecordBinding layoutRecord;

  @NonNull
  public final FragmentDeviceSettingBinding layoutSetting;

  @NonNull
  public final LinearLayoutCompat radioGroupBottomNav;

  /**
   * Unlike rbRecord and rbSetting, this is a LinearLayoutCompat, so code that treats the three
   * choices alike cannot call RadioButton methods on it.
   */
  @NonNull
  public final LinearLayoutCompat rbMode;

  @NonNull
  public final RadioButton rbRecord;

  @NonNull
  public final RadioButton rbSetting;

  /**
   * Text view kept alongside rbMode, as the constructor stores it in its own field.
   */
  @NonNull
  public final AppCompatTextView tvMode;

  @Bindable
  protected DeviceDetailVM mVm;

  @Bindable
  protected DeviceDetailActivity.ClickProxy mClick;

  /**
   * Raw-typed adapter held for layout expressions. This class only keeps the reference; the
   * subclass setter decides what rebinding follows.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Listener of the activity's own LoadMoreListener type, kept like the other variables and null
   * until set.
   */
  @Bindable
  protected DeviceDetailActivity.LoadMoreListener mLoadMoreListener;

  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentDeviceDetailBinding layoutDetail, FragmentDeviceModeBinding layoutMode,
      FragmentDeviceRecordBinding layoutRecord, FragmentDeviceSettingBinding layoutSetting,
      LinearLayoutCompat radioGroupBottomNav, LinearLayoutCompat rbMode, RadioButton rbRecord,
      RadioButton rbSetting, AppCompatTextView tvMode) {
    // The base constructor receives the count of observed fields from the subclass; this class
    // only stores the resolved views.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetail = layoutDetail;
    this.layoutMode = layoutMode;
    this.layoutRecord = layoutRecord;
    this.layoutSetting = layoutSetting;
    this.radioGroupBottomNav = radioGroupBottomNav;
    this.rbMode = rbMode;
    this.rbRecord = rbRecord;
    this.rbSetting = rbSetting;
    this.tvMode = tvMode;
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

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Like the other abstract setters, the subclass stores the value and schedules the views that
   * depend on it.
   */
  public abstract void setLoadMoreListener(
      @Nullable DeviceDetailActivity.LoadMoreListener loadMoreListener);

  @Nullable
  public DeviceDetailActivity.LoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the included child bindings are created as
    // part of the same inflation.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the layout id selects which binding class the library creates
    // for it.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
