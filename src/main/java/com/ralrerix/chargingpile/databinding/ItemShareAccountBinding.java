/*
 * Binds the item_share_account layout to a ShareAccountItem through Android data binding. It
 * exposes no view fields, so callers reach views only through getRoot or through the bound data.
 * The inflate and bind methods all resolve to the item_share_account layout id, and the abstract
 * setData of a concrete subclass decides how mData is filled.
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

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.ShareAccountItem;

public abstract class ItemShareAccountBinding extends ViewDataBinding {
  @Bindable
  protected ShareAccountItem mData;

  /**
   * Takes no view arguments, because the class keeps no references to views inside the layout.
   */
  protected ItemShareAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so getData returns whatever the subclass stored in mData, or null before any call.
   */
  public abstract void setData(@Nullable ShareAccountItem data);

  @Nullable
  public ShareAccountItem getData() {
    return mData;
  }

  @NonNull
  public static ItemShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot should be false inside a RecyclerView
    // adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareAccountBinding>inflateInternal(inflater, R.layout.item_share_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view is returned detached.
    return ViewDataBinding.<ItemShareAccountBinding>inflateInternal(inflater, R.layout.item_share_account, null, false, component);
  }

  public static ItemShareAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_share_account, because the layout id picks the
    // binding type.
    return (ItemShareAccountBinding)bind(component, view, R.layout.item_share_account);
  }
}
