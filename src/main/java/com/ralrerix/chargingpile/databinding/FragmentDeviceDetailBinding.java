/*
 * Holds the typed views and the two layout variables for the device-detail screen. Each view the
 * layout exposes sits in a final field, and a DeviceDetailVM and a DeviceDetailActivity.ClickProxy
 * are stored for the layout's expressions. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, always with R.layout.fragment_device_detail, and cast the
 * result to this type. Writing the variables is left to the subclass, which must assign mVm and
 * mClick so that the getters here return them.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomDotIndicatorLayout bottomIndicatorElectricity;

  @NonNull
  public final BottomDotIndicatorLayout bottomIndicatorVolt;

  @NonNull
  public final AppCompatImageView ivCenterState;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final AppCompatImageView ivSmallState;

  @NonNull
  public final RelativeLayout rlDeviceContainer;

  @NonNull
  public final TextSwitcher textSwitcherElectricity;

  @NonNull
  public final TextSwitcher textSwitcherVolt;

  @NonNull
  public final AppCompatTextView tvCPLabel;

  @NonNull
  public final AppCompatTextView tvCPVal;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceNumber;

  @NonNull
  public final AppCompatTextView tvElectricityLabel;

  @NonNull
  public final AppCompatTextView tvPWMLabel;

  @NonNull
  public final AppCompatTextView tvPWMVal;

  @NonNull
  public final AppCompatTextView tvPowerLabel;

  @NonNull
  public final AppCompatTextView tvPowerVal;

  @NonNull
  public final AppCompatTextView tvSmallState;

  @NonNull
  public final AppCompatTextView tvTemperatureLabel;

  @NonNull
  public final AppCompatTextView tvTemperatureVal;

  @NonNull
  public final AppCompatTextView tvVoltLabel;

  /**
   * Current view model, read by getVm and by the subclass on each rebinding pass. It stays null
   * until setVm is called, since no constructor here assigns it.
   */
  @Bindable
  protected DeviceDetailVM mVm;

  /**
   * Target for taps on the bound views; while it is null the subclass's click handler does
   * nothing.
   */
  @Bindable
  protected DeviceDetailActivity.ClickProxy mClick;

  /**
   * Stores the views found in the inflated layout. _localFieldCount tells the base class how many
   * observable slots to track, and the subclass passes 8.
   */
  protected FragmentDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomDotIndicatorLayout bottomIndicatorElectricity,
      BottomDotIndicatorLayout bottomIndicatorVolt, AppCompatImageView ivCenterState,
      AppCompatImageView ivDevice, GifImageView ivGif, AppCompatImageView ivSmallState,
      RelativeLayout rlDeviceContainer, TextSwitcher textSwitcherElectricity,
      TextSwitcher textSwitcherVolt, AppCompatTextView tvCPLabel, AppCompatTextView tvCPVal,
      AppCompatTextView tvDeviceName, AppCompatTextView tvDeviceNumber,
      AppCompatTextView tvElectricityLabel, AppCompatTextView tvPWMLabel,
      AppCompatTextView tvPWMVal, AppCompatTextView tvPowerLabel, AppCompatTextView tvPowerVal,
      AppCompatTextView tvSmallState, AppCompatTextView tvTemperatureLabel,
      AppCompatTextView tvTemperatureVal, AppCompatTextView tvVoltLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIndicatorElectricity = bottomIndicatorElectricity;
    this.bottomIndicatorVolt = bottomIndicatorVolt;
    this.ivCenterState = ivCenterState;
    this.ivDevice = ivDevice;
    this.ivGif = ivGif;
    this.ivSmallState = ivSmallState;
    this.rlDeviceContainer = rlDeviceContainer;
    this.textSwitcherElectricity = textSwitcherElectricity;
    this.textSwitcherVolt = textSwitcherVolt;
    this.tvCPLabel = tvCPLabel;
    this.tvCPVal = tvCPVal;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvElectricityLabel = tvElectricityLabel;
    this.tvPWMLabel = tvPWMLabel;
    this.tvPWMVal = tvPWMVal;
    this.tvPowerLabel = tvPowerLabel;
    this.tvPowerVal = tvPowerVal;
    this.tvSmallState = tvSmallState;
    this.tvTemperatureLabel = tvTemperatureLabel;
    this.tvTemperatureVal = tvTemperatureVal;
    this.tvVoltLabel = tvVoltLabel;
  }

  /**
   * The subclass also marks the view model dirty and schedules a rebind, so callers should not
   * write mVm directly.
   */
  public abstract void setVm(@Nullable DeviceDetailVM vm);

  @Nullable
  public DeviceDetailVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable DeviceDetailActivity.ClickProxy click);

  @Nullable
  public DeviceDetailActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates with the default binding component; root may be null only when attachToRoot is false,
   * as with LayoutInflater.
   */
  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads pass the layout id explicitly, so every inflate path builds the same
   * layout.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, null, false, component);
  }

  /**
   * Attaches to a root view that was already inflated from this layout instead of inflating a new
   * one.
   */
  public static FragmentDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_detail, so the binding found for
    // it is this class's implementation.
    return (FragmentDeviceDetailBinding)bind(component, view, R.layout.fragment_device_detail);
  }
}
