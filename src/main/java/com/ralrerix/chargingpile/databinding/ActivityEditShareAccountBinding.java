/*
 * Holds typed references to a RecyclerView and a Toolbar from layout activity_edit_share_account.
 * It declares three bindable layout variables: an EditShareAccountVM, an
 * EditShareAccountActivity.ClickProxy and a RecyclerView.Adapter. Their setters are abstract;
 * ActivityEditShareAccountBindingImpl implements them by storing the value, marking a dirty bit
 * and requesting a rebind. Instances come from the static inflate overloads, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. The short overloads supply
 * DataBindingUtil's default component.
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
import com.ralrerix.chargingpile.ui.activity.EditShareAccountActivity;
import com.ralrerix.chargingpile.ui.vm.EditShareAccountVM;

public abstract class ActivityEditShareAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EditShareAccountVM mVm;

  @Bindable
  protected EditShareAccountActivity.ClickProxy mClick;

  /**
   * Raw RecyclerView.Adapter type, so any adapter can be stored; the concrete binding passes it to
   * the recycler view only when this variable changes or on a full rebind.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The Impl passes 4 here, one slot for each observable State field of the view model that it
   * tracks.
   */
  protected ActivityEditShareAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable EditShareAccountVM vm);

  @Nullable
  public EditShareAccountVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable EditShareAccountActivity.ClickProxy click);

  @Nullable
  public EditShareAccountActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityEditShareAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<ActivityEditShareAccountBinding>inflateInternal(inflater, R.layout.activity_edit_share_account, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityEditShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditShareAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // A non-null root only supplies layout parameters unless attachToRoot is true, in which case
    // the inflated view is also added to it.
    return ViewDataBinding.<ActivityEditShareAccountBinding>inflateInternal(inflater, R.layout.activity_edit_share_account, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityEditShareAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditShareAccountBinding bind(@NonNull View view, Object _bindingComponent) {
    return (ActivityEditShareAccountBinding)bind(_bindingComponent, view, R.layout.activity_edit_share_account);
  }
}
