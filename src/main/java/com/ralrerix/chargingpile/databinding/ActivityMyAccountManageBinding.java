/*
 * Base binding for the account screen layout. It exposes the toolbar and the change-phone text
 * view as public fields and keeps bindable vm and click values that the getters read, while setVm
 * and setClick are left to the concrete subclass. The inflate overloads inflate
 * R.layout.activity_my_account_manage, and bind wraps an existing view of that layout. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity;
import com.ralrerix.chargingpile.ui.vm.MyAccountManageVM;

/**
 * Binding for the account screen: change phone, delete account and log out.
 */
public abstract class ActivityMyAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Besides being exposed, this view receives the change-phone tap handler in the subclass.
   */
  @NonNull
  public final AppCompatTextView tvChangePhone;

  /**
   * Stays null until the subclass's setVm is called; getVm returns it as it is.
   */
  @Bindable
  protected MyAccountManageVM mVm;

  @Bindable
  protected MyAccountManageActivity.ClickProxy mClick;

  /**
   * The subclass passes its observable slot count and the two views taken from the mapped slots.
   */
  protected ActivityMyAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatTextView tvChangePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvChangePhone = tvChangePhone;
  }

  public abstract void setVm(@Nullable MyAccountManageVM vm);

  @Nullable
  public MyAccountManageVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MyAccountManageActivity.ClickProxy click);

  @Nullable
  public MyAccountManageActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMyAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityMyAccountManageBinding>inflateInternal(inflater, R.layout.activity_my_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the returned root is not attached to anything.
    return ViewDataBinding.<ActivityMyAccountManageBinding>inflateInternal(inflater, R.layout.activity_my_account_manage, null, false, component);
  }

  public static ActivityMyAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_my_account_manage and casts the result to this
    // type.
    return (ActivityMyAccountManageBinding)bind(component, view, R.layout.activity_my_account_manage);
  }
}
