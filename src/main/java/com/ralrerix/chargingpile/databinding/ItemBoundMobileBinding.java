/*
 * Declares the binding type for item_bound_mobile, which carries one bindable SAPClient in mData
 * and exposes the llDel view as a public field. A concrete subclass implements setData and passes
 * llDel into the constructor. The static methods either inflate item_bound_mobile through
 * inflateInternal or attach to an existing view through bind. The shorter forms supply
 * DataBindingUtil's default component to the deprecated forms that take one explicitly.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.SAPClient;

public abstract class ItemBoundMobileBinding extends ViewDataBinding {

  // variables
  @Bindable protected SAPClient mData;
  // values
  @NonNull
  public final LinearLayoutCompat llDel;

  // methods
  public abstract void setData(@Nullable SAPClient Data);

  @Nullable
  public SAPClient getData() {
    return mData;
  }

  /**
   * The subclass passes in the llDel view it has located. Because the field is final, it stays
   * fixed for the life of this binding.
   */
  protected ItemBoundMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat llDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDel = llDel;
  }

  // inflate
  @NonNull
  public static ItemBoundMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBoundMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes item_bound_mobile yields a binding of this type.
    return (ItemBoundMobileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bound_mobile, root, attachToRoot, component);
  }
  @NonNull
  public static ItemBoundMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBoundMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent and is not attached anywhere.
    return (ItemBoundMobileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_bound_mobile, null, false, component);
  }
  @NonNull
  public static ItemBoundMobileBinding bind(@NonNull android.view.View view) {
    // Wraps an already inflated view in a binding instead of creating new views.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBoundMobileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout id tells bind which layout the given view must come from.
    return (ItemBoundMobileBinding)bind(component, view, R.layout.item_bound_mobile);
  }
}
