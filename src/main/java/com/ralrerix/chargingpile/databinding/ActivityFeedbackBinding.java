/*
 * Holds typed references to the toolbar and a title text view of layout activity_feedback. It also
 * declares two bindable layout variables, a FeedbackVM and a FeedbackActivity.ClickProxy, whose
 * setters are abstract and whose getters return the stored fields. The static inflate overloads
 * create the views from that layout, and bind wraps a view already inflated from it. Each short
 * overload forwards to a deprecated one with DataBindingUtil's default component.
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
import com.ralrerix.chargingpile.ui.activity.FeedbackActivity;
import com.ralrerix.chargingpile.ui.vm.FeedbackVM;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected FeedbackVM mVm;

  /**
   * Protected so the concrete setter can store into it; getClick returns it as is, which is null
   * before anything is stored.
   */
  @Bindable
  protected FeedbackActivity.ClickProxy mClick;

  /**
   * _localFieldCount sizes the table of observable fields the concrete binding may register; the
   * two views are final and fixed for the binding's life.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable FeedbackVM vm);

  @Nullable
  public FeedbackVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable FeedbackActivity.ClickProxy click);

  @Nullable
  public FeedbackActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // root, when given, supplies layout parameters; the inflated view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, Object _bindingComponent) {
    return (ActivityFeedbackBinding)bind(_bindingComponent, view, R.layout.activity_feedback);
  }
}
