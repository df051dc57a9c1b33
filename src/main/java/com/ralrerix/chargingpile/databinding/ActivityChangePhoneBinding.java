/*
 * Holds typed references to the views of the change-phone layout and the two variables its
 * expressions use. The constructor receives views that are already resolved and stores them in
 * public final fields. The view model and click proxy live in protected fields, which a subclass
 * fills through the abstract setters. Every static inflate and bind variant ends in
 * ViewDataBinding, which creates the concrete subclass for R.layout.activity_change_phone. Callers
 * inflate or bind first, then set the view model and click proxy so that the next binding pass has
 * data.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.ChangePhoneActivity;
import com.ralrerix.chargingpile.ui.vm.ChangePhoneVM;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llVerifyCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Last value passed to setVm. getVm returns it, and it stays null until a model is set.
   */
  @Bindable
  protected ChangePhoneVM mVm;

  /**
   * Last value passed to setClick. The subclass reads it when a bound view is clicked, so it may
   * be null until then.
   */
  @Bindable
  protected ChangePhoneActivity.ClickProxy mClick;

  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llPhone, LinearLayoutCompat llVerifyCode, Toolbar toolbar,
      AppCompatTextView tvTip, View viewLine1, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPhone = llPhone;
    this.llVerifyCode = llVerifyCode;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Abstract so that the subclass can store the value, mark its dirty bit and schedule a rebind in
   * one step.
   */
  public abstract void setVm(@Nullable ChangePhoneVM vm);

  @Nullable
  public ChangePhoneVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ChangePhoneActivity.ClickProxy click);

  @Nullable
  public ChangePhoneActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so that callers without a component reach the
    // same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was inflated elsewhere; the layout id tells the library which binding
    // class to create for it.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
