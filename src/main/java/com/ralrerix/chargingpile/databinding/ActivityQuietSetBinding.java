/*
 * Declares the view fields and bindable variables for the quiet-mode settings layout, plus the
 * static ways to get a binding for it. The setters are abstract and ActivityQuietSetBindingImpl
 * implements them: each stores its value in the protected fields here and schedules a rebind. A
 * caller inflates or binds, then supplies vm, click and adapter in any order. The getters only
 * read back what the last setter stored, and each returns null until its setter is called.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.QuietModeSetActivity;
import com.ralrerix.chargingpile.ui.vm.QuietModeSetVM;

/**
 * Binding for the quiet-mode screen: the hotspot name and password and the list of bound phones.
 */
public abstract class ActivityQuietSetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass setter writes this field; getVm reads it back from here.
   */
  @Bindable
  protected QuietModeSetVM mVm;

  @Bindable
  protected QuietModeSetActivity.ClickProxy mClick;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers
   * listeners for. The subclass passes 3: vm.deviceNo, vm.sapPwd and vm.list.
   */
  protected ActivityQuietSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable QuietModeSetVM vm);

  @Nullable
  public QuietModeSetVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable QuietModeSetActivity.ClickProxy click);

  @Nullable
  public QuietModeSetActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityQuietSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuietSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_quiet_set and returns the binding created for that layout's root
    // view.
    return ViewDataBinding.<ActivityQuietSetBinding>inflateInternal(inflater, R.layout.activity_quiet_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuietSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuietSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityQuietSetBinding>inflateInternal(inflater, R.layout.activity_quiet_set, null, false, component);
  }

  public static ActivityQuietSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuietSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_quiet_set instead of inflating a new one.
    return (ActivityQuietSetBinding)bind(component, view, R.layout.activity_quiet_set);
  }
}
