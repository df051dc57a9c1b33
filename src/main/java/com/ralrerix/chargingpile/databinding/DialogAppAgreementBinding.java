/*
 * Binding for the dialog_app_agreement layout that exposes its three text views, tvContent, tvNo
 * and tvYes, as final fields. It declares no bindable variables, so callers set text and listeners
 * on these views directly. Instances are built through the static inflate and bind factories, each
 * passing R.layout.dialog_app_agreement to ViewDataBinding. The overloads without a component fall
 * back to DataBindingUtil's default component.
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

public abstract class DialogAppAgreementBinding extends ViewDataBinding {
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvNo;
    public final AppCompatTextView tvYes;
    /**
     * The three views are supplied by the subclass after mapping the inflated layout and stay
     * fixed for the binding's lifetime.
     */
    protected DialogAppAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvContent,
                                        AppCompatTextView tvNo, AppCompatTextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }
    /**
     * With attachToRoot true, the inflated view joins root; otherwise root only lends layout
     * parameters.
     */
    @NonNull
    public static DialogAppAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAppAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAppAgreementBinding>inflateInternal(inflater, R.layout.dialog_app_agreement, root, attachToRoot, component);
    }
    /**
     * Inflates detached from any parent; the caller adds the root view itself.
     */
    @NonNull
    public static DialogAppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAppAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAppAgreementBinding>inflateInternal(inflater, R.layout.dialog_app_agreement, null, false, component);
    }
    /**
     * Binds an existing view of this layout rather than inflating a new one.
     */
    public static DialogAppAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAppAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding resolved for R.layout.dialog_app_agreement is of this type.
        return (DialogAppAgreementBinding)bind(component, view, R.layout.dialog_app_agreement);
    }
}
