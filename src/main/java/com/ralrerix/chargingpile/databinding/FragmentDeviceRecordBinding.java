/*
 * Declares the typed view holder for the fragment_device_record layout: nine final view fields and
 * four bindable slots, which hold a RecyclerView adapter, a DeviceDetailActivity.ClickProxy, a
 * load-more listener and a DeviceDetailVM. The static inflate and bind factories pass
 * R.layout.fragment_device_record to ViewDataBinding. A concrete subclass, such as
 * FragmentDeviceRecordBindingImpl in this document, fills the views through the protected
 * constructor and implements the four setters. Each of those setters stores its value, marks a
 * dirty bit and schedules a rebind. The getters only read the fields back and are null until set.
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
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDeviceRecordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ivClose;

    @NonNull
    public final LinearLayoutCompat llRecordContainer;

    @NonNull
    public final LinearLayoutCompat llRecordRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvHeaderLabel;

    @NonNull
    public final AppCompatTextView tvMonthNum;

    @NonNull
    public final AppCompatTextView tvTotalNum;

    @NonNull
    public final AppCompatTextView tvWeekNum;

    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected DeviceDetailActivity.ClickProxy mClick;

    @Bindable
    protected DeviceDetailActivity.LoadMoreListener mLoadMoreListener;

    @Bindable
    protected DeviceDetailVM mVm;

    /**
     * _localFieldCount is the number of observable slots. FragmentDeviceRecordBindingImpl passes
     * 6, one for each vm State field it watches.
     */
    protected FragmentDeviceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton ivClose, LinearLayoutCompat llRecordContainer,
            LinearLayoutCompat llRecordRoot, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
            AppCompatTextView tvHeaderLabel, AppCompatTextView tvMonthNum, AppCompatTextView tvTotalNum,
            AppCompatTextView tvWeekNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llRecordContainer = llRecordContainer;
        this.llRecordRoot = llRecordRoot;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvHeaderLabel = tvHeaderLabel;
        this.tvMonthNum = tvMonthNum;
        this.tvTotalNum = tvTotalNum;
        this.tvWeekNum = tvWeekNum;
    }

    /**
     * A null adapter is accepted: the implementation stores it and still passes it to the
     * RecyclerView in its adapter block.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * In the implementation, a new click value triggers no view update; the proxy is read only
     * when the close button is tapped.
     */
    public abstract void setClick(DeviceDetailActivity.ClickProxy click);

    @Nullable
    public DeviceDetailActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * The implementation passes this listener to the SmartRefreshLayout each time it changes.
     */
    public abstract void setLoadMoreListener(DeviceDetailActivity.LoadMoreListener loadMoreListener);

    @Nullable
    public DeviceDetailActivity.LoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    /**
     * Setting vm makes the implementation re-read and re-observe all six vm State fields it
     * displays.
     */
    public abstract void setVm(DeviceDetailVM vm);

    @Nullable
    public DeviceDetailVM getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. With attachToRoot true the view is added to root;
     * otherwise a non-null root only supplies layout parameters.
     */
    @NonNull
    public static FragmentDeviceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceRecordBinding>inflateInternal(inflater, R.layout.fragment_device_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached until it is added somewhere.
     */
    @NonNull
    public static FragmentDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceRecordBinding>inflateInternal(inflater, R.layout.fragment_device_record, null, false, component);
    }

    /**
     * Binds an existing fragment_device_record hierarchy instead of inflating it; view should be
     * that layout's root.
     */
    public static FragmentDeviceRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceRecordBinding)bind(component, view, R.layout.fragment_device_record);
    }
}
