/*
 * Binding for the dialog_bottom_option_picker layout, giving direct access to a blank view,
 * cancel, confirm and title text views, and a WheelView from the wheelview library. It declares no
 * bindable variables, so the owner fills the wheel and sets listeners through these fields. The
 * static inflate and bind factories hand R.layout.dialog_bottom_option_picker to ViewDataBinding.
 * The factories without a component argument use DataBindingUtil's default component.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrerix.chargingpile.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class DialogBottomOptionPickerBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods are reachable through this field.
     */
    public final View blankView;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;
    public final AppCompatTextView tvTitle;
    public final WheelView wheelOption;
    /**
     * Arguments arrive in the order of the fields; _localFieldCount is passed on unchanged to
     * ViewDataBinding.
     */
    protected DialogBottomOptionPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, View blankView,
                                              AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvTitle, WheelView wheelOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blankView = blankView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.wheelOption = wheelOption;
    }

    /**
     * root, when given, supplies layout parameters; attachToRoot decides whether the new view is
     * also added to it.
     */
    @NonNull
    public static DialogBottomOptionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBottomOptionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomOptionPickerBinding>inflateInternal(inflater, R.layout.dialog_bottom_option_picker, root, attachToRoot, component);
    }
    /**
     * Produces a view tree with no parent, which the caller must place itself.
     */
    @NonNull
    public static DialogBottomOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBottomOptionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomOptionPickerBinding>inflateInternal(inflater, R.layout.dialog_bottom_option_picker, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating again.
     */
    public static DialogBottomOptionPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBottomOptionPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for R.layout.dialog_bottom_option_picker being this
        // type.
        return (DialogBottomOptionPickerBinding)bind(component, view, R.layout.dialog_bottom_option_picker);
    }
}
