/*
 * Declares the data-binding class for the logoff layout. It exposes six views that have ids and
 * two bindable variables: a LogoffVM and a LogoffActivity.ClickProxy. The static inflate and bind
 * methods build or attach a binding for activity_logoff. Setting variables and updating views is
 * left to a subclass, and the getters here only return the last values that subclass stored.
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
import com.ralrerix.chargingpile.ui.activity.LogoffActivity;
import com.ralrerix.chargingpile.ui.vm.LogoffVM;

/**
 * Callers use the public view fields directly. Each field is non-null and fixed once the binding
 * is constructed.
 */
public abstract class ActivityLogoffBinding extends ViewDataBinding {
  /**
   * llPhone and llVerifyCode are the two layout rows named for the phone number and the verify
   * code.
   */
  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llVerifyCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * viewLine1 and viewLine2 are plain View fields, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Null until the subclass's setVm stores a value. getVm returns whatever was stored last.
   */
  @Bindable
  protected LogoffVM mVm;

  @Bindable
  protected LogoffActivity.ClickProxy mClick;

  /**
   * Each view argument is stored as given, in the same order as the parameters. The subclass
   * passes them in from the bindings array it built.
   */
  protected ActivityLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass stores the value in mVm and schedules a rebind.
   */
  public abstract void setVm(@Nullable LogoffVM vm);

  @Nullable
  public LogoffVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LogoffActivity.ClickProxy click);

  @Nullable
  public LogoffActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.activity_logoff, so the result
    // always wraps that layout.
    return ViewDataBinding.<ActivityLogoffBinding>inflateInternal(inflater, R.layout.activity_logoff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller must add the root view to its
    // container.
    return ViewDataBinding.<ActivityLogoffBinding>inflateInternal(inflater, R.layout.activity_logoff, null, false, component);
  }

  /**
   * Attaches to a view tree that is already inflated, without inflating again.
   */
  public static ActivityLogoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_logoff layout, or the cast to ActivityLogoffBinding
    // fails.
    return (ActivityLogoffBinding)bind(component, view, R.layout.activity_logoff);
  }
}
