/*
 * Declares the binding type for the bind-phone layout. It holds the toolbar and the vm and click
 * values, while an implementing subclass supplies the setters. Every static inflate and bind
 * method hands R.layout.activity_bind_phone to the ViewDataBinding helpers, and the overloads
 * without a component use DataBindingUtil's default one.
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
import com.ralrerix.chargingpile.ui.activity.BindPhoneActivity;
import com.ralrerix.chargingpile.ui.vm.BindPhoneVM;

/**
 * Binding for the bind-phone screen: phone and SMS-code fields, the send-code and bind buttons.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  /**
   * Non-null view handed in by the subclass constructor.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass setVm and only read back by getVm, so it stays null until a vm is set.
   */
  @Bindable
  protected BindPhoneVM mVm;

  @Bindable
  protected BindPhoneActivity.ClickProxy mClick;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable BindPhoneVM vm);

  @Nullable
  public BindPhoneVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable BindPhoneActivity.ClickProxy click);

  @Nullable
  public BindPhoneActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot decides whether the new views are added to
    // root.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned views are attached nowhere.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from activity_bind_phone instead of inflating new ones.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
