/*
 * Lets the user pick one device image from a list held in the fragment-scoped view model and sends
 * the chosen image's type code on "EVENT_CHOOSE_DEVICE_IMG". The view model's selectedOption
 * carries the choice. onViewCreated seeds it from the "selectedOption" argument, each row click
 * overwrites it and re-marks exactly one row, and the confirm button posts it only when it is
 * non-zero.
 */
package com.ralrerix.chargingpile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceImg;
import com.ralrerix.chargingpile.databinding.FragmentChooseDeviceImgBinding;
import com.ralrerix.chargingpile.ui.adapter.DeviceImgItemRvAdapter;
import com.ralrerix.chargingpile.ui.vm.ChooseDeviceImgVM;
import com.kunminx.architecture.ui.scope.ViewModelScope;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.Objects;

public class ChooseDeviceImgDialog extends DialogFragment implements BaseDataBindingAdapter.OnItemClickListener<DeviceImg> {
    private final ViewModelScope mViewModelScope = new ViewModelScope();
    private ChooseDeviceImgVM mVM;
    private FragmentChooseDeviceImgBinding mBinding;
    private DeviceImgItemRvAdapter itemRecycleAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVM = mViewModelScope.getFragmentScopeViewModel(this, ChooseDeviceImgVM.class);
        getLifecycle().addObserver(mVM);
        setStyle(STYLE_NORMAL, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentChooseDeviceImgBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_device_img, container, false);

        itemRecycleAdapter = new DeviceImgItemRvAdapter(requireContext());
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
        // Tapping the root layout closes the dialog the same way the close icon does.
        mBinding.llRoot.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // With item animations off, the full-range refresh after each selection does not animate
        // every row.
        mBinding.recyclerView.setItemAnimator(null);
        // A value of 0 means no choice. With the argument missing, confirm shows the prompt until
        // a row is tapped. A non-zero argument lets the user confirm that earlier choice directly.
        mVM.selectedOption = getArguments().getInt("selectedOption", 0);
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (mVM.selectedOption != 0) {
                LiveDataBus.get().with("EVENT_CHOOSE_DEVICE_IMG").postValue(mVM.selectedOption);
                dismiss();
            } else {
                XToastUtils.toast("请选择您的设备");
            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.unbind();
        mBinding = null;
    }

    @Override
    public void onItemClick(int viewId, DeviceImg item, int position) {
        // The position indexes mVM.list, so this assumes the adapter shows that list in the same
        // order. The chosen type is taken from the clicked item itself.
        mVM.selectedOption = item.getType();
        // Every row is written, so the previous selection is cleared in the same pass.
        // requireNonNull throws if the list has not been set.
        for (int i = 0; i < Objects.requireNonNull(mVM.list.get()).size(); i++) {
            Objects.requireNonNull(mVM.list.get()).get(i).setSelected(i == position);
        }
        itemRecycleAdapter.notifyItemRangeChanged(0, Objects.requireNonNull(mVM.list.get()).size());
    }
}
