/*
 * Abstract binding for the fragment_choose_device_img layout. It exposes an image button ivClose,
 * a LinearLayoutCompat llRoot, a RecyclerView and a confirm text view, plus two bindable
 * variables: a ChooseDeviceImgVM and a RecyclerView adapter. The abstract setters leave it to a
 * subclass how a new view model or adapter reaches the views; the getters return the stored
 * fields. Instances come from the static inflate and bind factories, which pass
 * R.layout.fragment_choose_device_img to ViewDataBinding. When no component is given, they use
 * DataBindingUtil's default component.
 */
package com.ralrerix.chargingpile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.vm.ChooseDeviceImgVM;

public abstract class FragmentChooseDeviceImgBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setVm; null before the first call.
     */
    @Bindable
    protected ChooseDeviceImgVM mVm;
    /**
     * Left as the raw Adapter type, so adapters of any view holder type fit.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    public final AppCompatImageButton ivClose;
    public final LinearLayoutCompat llRoot;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvConfirm;
    /**
     * Views arrive in field order from the subclass's mapping of the inflated layout;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentChooseDeviceImgBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton ivClose,
                                             LinearLayoutCompat llRoot, RecyclerView recyclerView, AppCompatTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }
    public abstract void setVm(@Nullable ChooseDeviceImgVM vm);
    public ChooseDeviceImgVM getVm() {
        return mVm;
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * view.
     */
    @NonNull
    public static FragmentChooseDeviceImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant with an explicit component; the overload above calls it with DataBindingUtil's
     * default.
     */
    @NonNull
    @Deprecated
    public static FragmentChooseDeviceImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseDeviceImgBinding>inflateInternal(inflater, R.layout.fragment_choose_device_img, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    @NonNull
    public static FragmentChooseDeviceImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseDeviceImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseDeviceImgBinding>inflateInternal(inflater, R.layout.fragment_choose_device_img, null, false, component);
    }
    /**
     * Binds to a view that was already inflated from fragment_choose_device_img.
     */
    public static FragmentChooseDeviceImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseDeviceImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding resolved for this layout id being of this type.
        return (FragmentChooseDeviceImgBinding)bind(component, view, R.layout.fragment_choose_device_img);
    }
}
