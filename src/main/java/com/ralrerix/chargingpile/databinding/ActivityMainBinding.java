/*
 * Declares the main screen's binding. It has public fields for the bottom navigation group, its
 * two radio buttons and the ViewPager2 page container, plus bindable vm and click values that a
 * subclass sets through setVm and setClick. The static inflate methods inflate
 * R.layout.activity_main, and bind attaches to an already inflated view of that layout. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.ralrerix.chargingpile.ui.vm.MainVM;

/**
 * Binding for the main screen: the page container and the bottom navigation. Nothing in it is
 * bound to the vm or click variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroupBottomNav;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Filled only by the subclass's setVm; getVm returns null until that call.
   */
  @Bindable
  protected MainVM mVm;

  @Bindable
  protected MainActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the four views are
   * mapped from the layout by the subclass.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroupBottomNav, RadioButton rbHome, RadioButton rbMine, ViewPager2 vpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroupBottomNav = radioGroupBottomNav;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.vpContainer = vpContainer;
  }

  public abstract void setVm(@Nullable MainVM vm);

  @Nullable
  public MainVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MainActivity.ClickProxy click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from activity_main and
    // casts it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
