/*
 * Shows a bottom sheet of the devices passed in the "list" argument and lets the user toggle a
 * check mark on each row. On confirm, every checked device is sent as one JSON array string on the
 * "addShareDevice" bus channel. The list lives in the fragment-scoped view model, which the layout
 * binds together with the adapter. Item clicks flip the DeviceInfo flag directly and redraw the
 * rows, and toAddShareDevice later reads those same flags back from the adapter's current list.
 */
package com.ralrerix.chargingpile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.databinding.FragmentBottomChooseDeviceBinding;
import com.ralrerix.chargingpile.ui.adapter.BottomDeviceItemRvAdapter;
import com.ralrerix.chargingpile.ui.vm.BottomChooseDeviceVM;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.scope.ViewModelScope;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseDeviceDialog extends BottomSheetDialogFragment implements BaseDataBindingAdapter.OnItemClickListener<DeviceInfo> {
    private final ViewModelScope mViewModelScope = new ViewModelScope();
    private BottomChooseDeviceVM mVM;
    private FragmentBottomChooseDeviceBinding mBinding;
    private BottomDeviceItemRvAdapter itemRecycleAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVM = mViewModelScope.getFragmentScopeViewModel(this, BottomChooseDeviceVM.class);
        getLifecycle().addObserver(mVM);
        setStyle(STYLE_NORMAL, R.style.CommonDialog);
        // An argument bundle is required here. An absent or empty list leaves the view model's
        // list as it was.
        ArrayList<DeviceInfo> list = getArguments().getParcelableArrayList("list");
        if (list != null && list.size() > 0) {
            mVM.list.set(list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomChooseDeviceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_choose_device, container, false);

        itemRecycleAdapter = new BottomDeviceItemRvAdapter(requireContext());
        itemRecycleAdapter.setOnItemClickListener(this);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(BR.vm, mVM);
        binding.setVariable(BR.adapter, itemRecycleAdapter);
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            // The selection is read from itemRecycleAdapter, which this fragment keeps after
            // dismissal, so calling dismiss first does not lose it.
            dismiss();
            toAddShareDevice();
        });
        // With item animations off, the full-range refresh after each toggle redraws rows without
        // a change animation.
        mBinding.recyclerView.setItemAnimator(null);
    }

    private void toAddShareDevice() {
        List<DeviceInfo> currentList = itemRecycleAdapter.getCurrentList();
        List<DeviceInfo> list = new ArrayList<>();
        for (DeviceInfo deviceInfo : currentList) {
            if (deviceInfo.isChecked()) {
                list.add(deviceInfo);
            }
        }
        // An empty selection posts nothing, so receivers never get an empty array from this
        // dialog.
        if (list.size() > 0) {
            LiveDataBus.get().with("addShareDevice", String.class).postValue(new Gson().toJson(list));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references. mBinding stays null from here until the view is
        // created again.
        mBinding.unbind();
        mBinding = null;
    }

    @Override
    public void onItemClick(int viewId, DeviceInfo item, int position) {
        // The flag is flipped on the item object itself, which is where toAddShareDevice reads it.
        // Every row is then redrawn, not only the clicked one.
        item.setChecked(!item.isChecked());
        itemRecycleAdapter.notifyItemRangeChanged(0, itemRecycleAdapter.getCurrentList().size());
    }
}
