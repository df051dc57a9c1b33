/*
 * Shows DeviceInfo rows in the bottom device list, inflating item_bottom_device for each row and
 * comparing old and new lists with the shared bottom-device diff callback.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.databinding.ItemBottomDeviceBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * Bottom设备列表Item适配器
 */
public class BottomDeviceItemRvAdapter extends SimpleDataBindingAdapter<DeviceInfo, ItemBottomDeviceBinding> {

    public BottomDeviceItemRvAdapter(Context context) {
        super(context, R.layout.item_bottom_device, DiffUtils.getInstance().getBottomDeviceItemCallback());
    }

    @Override
    protected void onBindItem(ItemBottomDeviceBinding binding, DeviceInfo item, RecyclerView.ViewHolder holder) {
        // The layout's binding expressions do all the display work; the adapter only hands the
        // row's item to the binding.
        binding.setData(item);
    }
}
