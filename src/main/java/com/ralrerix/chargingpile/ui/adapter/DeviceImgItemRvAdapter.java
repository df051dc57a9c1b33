/*
 * Shows DeviceImg rows for picking a device picture, inflating item_device_img and handing each
 * item to its binding.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceImg;
import com.ralrerix.chargingpile.databinding.ItemDeviceImgBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * 选择设备图片列表Item适配器
 */
public class DeviceImgItemRvAdapter extends SimpleDataBindingAdapter<DeviceImg, ItemDeviceImgBinding> {

    public DeviceImgItemRvAdapter(Context context) {
        // Once equals has matched a pair, the device-image callback compares only the type field.
        super(context, R.layout.item_device_img, DiffUtils.getInstance().getDeviceImgItemCallback());
    }

    @Override
    protected void onBindItem(ItemDeviceImgBinding binding, DeviceImg item, RecyclerView.ViewHolder holder) {
        binding.setData(item);
    }
}
