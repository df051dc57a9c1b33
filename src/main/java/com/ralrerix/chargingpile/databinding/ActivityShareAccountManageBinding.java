/*
 * Abstract binding for the activity_share_account_manage layout. It keeps the RecyclerView and
 * Toolbar taken from that layout, plus three bindable variables: a view model, a click proxy and a
 * RecyclerView adapter. The setters are abstract, so a concrete subclass decides how each new
 * value reaches the views; the getters here return the stored field. Instances come from the
 * static inflate and bind factories, which hand the layout resource id to ViewDataBinding. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.ralrerix.chargingpile.ui.activity.ShareAccountManageActivity;
import com.ralrerix.chargingpile.ui.vm.ShareAccountManageVM;

public abstract class ActivityShareAccountManageBinding extends ViewDataBinding {
    /**
     * Null until setVm stores a view model; getVm returns whatever was last stored.
     */
    @Bindable
    protected ShareAccountManageVM mVm;
    @Bindable
    protected ShareAccountManageActivity.ClickProxy mClick;
    /**
     * Raw Adapter type, so an adapter with any view holder type can be bound.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    /**
     * Final view references, assigned once in the constructor and pointing into the inflated view
     * tree.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch;
     * the view arguments come from the subclass's mapping of the inflated layout.
     */
    protected ActivityShareAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                                                Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable ShareAccountManageVM vm);
    public ShareAccountManageVM getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable ShareAccountManageActivity.ClickProxy click);
    public ShareAccountManageActivity.ClickProxy getClick() {
        return mClick;
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * When attachToRoot is true, the new view is added to root; otherwise root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityShareAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit binding component; the three-argument form calls this one
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityShareAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareAccountManageBinding>inflateInternal(inflater, R.layout.activity_share_account_manage, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityShareAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareAccountManageBinding>inflateInternal(inflater, R.layout.activity_share_account_manage, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityShareAccountManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShareAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding looked up for R.layout.activity_share_account_manage
        // being this type.
        return (ActivityShareAccountManageBinding)bind(component, view, R.layout.activity_share_account_manage);
    }
}
