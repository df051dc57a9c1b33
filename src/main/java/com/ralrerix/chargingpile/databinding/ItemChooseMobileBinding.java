/*
 * Declares the binding type for item_choose_mobile, holding one bindable SAPClient in mData.
 * setData is abstract and is left to a concrete subclass. The static factories either inflate
 * item_choose_mobile, attaching it to a parent only when asked, or wrap a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated component-taking versions.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.SAPClient;

public abstract class ItemChooseMobileBinding extends ViewDataBinding {

  // variables
  @Bindable protected SAPClient mData;

  // methods
  public abstract void setData(@Nullable SAPClient Data);

  @Nullable
  public SAPClient getData() {
    return mData;
  }

  /**
   * The field count passed here tells ViewDataBinding how many observable slots the subclass
   * registers.
   */
  protected ItemChooseMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // inflate
  @NonNull
  public static ItemChooseMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChooseMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and casting both happen here, and root is used as the parent only when
    // attachToRoot is true.
    return (ItemChooseMobileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_mobile, root, attachToRoot, component);
  }
  @NonNull
  public static ItemChooseMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChooseMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // This version inflates without a parent and leaves the new root detached.
    return (ItemChooseMobileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_mobile, null, false, component);
  }
  @NonNull
  public static ItemChooseMobileBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChooseMobileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Obtains the binding for a view already inflated from item_choose_mobile.
    return (ItemChooseMobileBinding)bind(component, view, R.layout.item_choose_mobile);
  }
}
