/*
 * Shows a full-screen translucent wheel picker whose title and options depend on the "type"
 * argument: type 1 offers current values and type 2 offers voltage values. Confirming with type 1
 * posts the selected wheel index, not its label, on "EVENT_ELECTRICITY_SET". Every other type only
 * closes the dialog on confirm, as do the cancel button and the blank area.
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

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.databinding.DialogBottomOptionPickerBinding;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;

import java.util.Arrays;
import java.util.List;

public class BottomOptionPickerDialog extends DialogFragment {
    private DialogBottomOptionPickerBinding mBinding;
    /**
     * Wheel positions index this list, so a receiver maps position 0 to "8A" and position 4 to
     * "32A". Reordering the list changes what each posted index means.
     */
    private final List<String> eList = Arrays.asList("8A", "10A", "16A", "24A", "32A");
    private final List<String> vList = Arrays.asList("220V", "240V");

    /** For the fragment manager, which restores the dialog with its saved arguments. */
    public BottomOptionPickerDialog() {
    }

    public BottomOptionPickerDialog(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        DialogBottomOptionPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_option_picker, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a "type" entry the picker behaves as type 1. A type other than 1 or 2 leaves the
        // title and wheel as the layout defines them.
        int type = getArguments().getInt("type", 1);

        mBinding.blankView.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            int currentPosition = mBinding.wheelOption.getCurrentPosition();
            UILog.w("选中的下标>>>> " + mBinding.wheelOption.getCurrentPosition());
            if (1 == type) {
                LiveDataBus.get().with("EVENT_ELECTRICITY_SET", Integer.class).postValue(currentPosition);
            }
            dismiss();
        });
        if (1 == type) {
            mBinding.tvTitle.setText("电流设置");
            // Both wheels start at position 0, so confirming without scrolling sends index 0.
            mBinding.wheelOption.setData(eList, 0);
        } else if (2 == type) {
            mBinding.tvTitle.setText("电压设置");
            mBinding.wheelOption.setData(vList, 0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.unbind();
        mBinding = null;
    }
}
