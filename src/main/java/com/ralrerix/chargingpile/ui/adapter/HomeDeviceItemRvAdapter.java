/*
 * Shows the home screen's devices. Each row has a loading indicator, a status icon, a device
 * picture and a delete control, and how the row looks depends on an adapter-wide edit mode.
 * setEnableEdit stores the mode and rebinds every current row. onBindItem reads the mode along
 * with the DeviceInfo to set visibility, margin and images.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.Constant;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.databinding.ItemHomeDeviceBinding;
import com.kunminx.architecture.ui.adapter.RefreshDataBindingAdapter;

/**
 * 首页设备列表Item适配器
 */
public class HomeDeviceItemRvAdapter extends RefreshDataBindingAdapter<DeviceInfo, ItemHomeDeviceBinding> {

    private boolean enableEdit = false;
    private OnItemChildClickListener itemChildClickListener;

    public HomeDeviceItemRvAdapter(Context context) {
        super(context, R.layout.item_home_device, DiffUtils.getInstance().getHomeDeviceItemCallback());
    }

    @Override
    protected void onBindItem(ItemHomeDeviceBinding binding, DeviceInfo item, RecyclerView.ViewHolder holder) {
        binding.setEnableEdit(enableEdit);
        binding.setData(item);
        if (item.isLoading()) {
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
        }

        // The listener is captured at bind time. If it is registered after rows are shown, those
        // rows get a delete handler only on their next bind.
        if (null != itemChildClickListener) {
            binding.llDel.setOnClickListener(view ->
                    itemChildClickListener.onDelListener(item));
        }
        if (enableEdit) {
            // The cast requires ivDeviceImg to sit in a RelativeLayout. Edit mode sets the top
            // margin to 0 and normal mode sets it to 30 pixels. Both branches set it, so a
            // recycled row never keeps the other mode's value.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivDeviceImg.getLayoutParams();
            params.topMargin = 0;
            binding.ivDeviceImg.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivDeviceImg.getLayoutParams();
            params.topMargin = 30;
            binding.ivDeviceImg.setLayoutParams(params);
        }
        // Charging and malfunction each get their own icon; standby and any unrecognised status
        // share the blue circle.
        switch (item.getStatus()) {
            case Constant.DEVICE_CHARGING_STATUS:
                binding.ivStatus.setImageResource(R.mipmap.ic_small_flash_green);
                break;
            case Constant.DEVICE_MALFUNCTION_STATUS:
                binding.ivStatus.setImageResource(R.mipmap.ic_malfunction_status);
                break;
            case Constant.DEVICE_STANDBY_STATUS:
            default:
                binding.ivStatus.setImageResource(R.mipmap.ic_small_circle_blue);
                break;
        }
        // Codes 1 to 4 select the four device pictures. Any other value sets nothing, so the view
        // keeps the image from its previous binding.
        switch (item.getImage()) {
            case 1:
                binding.ivDeviceImg.setImageResource(R.mipmap.img_white_device_one);
                break;
            case 2:
                binding.ivDeviceImg.setImageResource(R.mipmap.img_white_device_two);
                break;
            case 3:
                binding.ivDeviceImg.setImageResource(R.mipmap.img_blacke_device_one);
                break;
            case 4:
                binding.ivDeviceImg.setImageResource(R.mipmap.img_blacke_device_two);
                break;
        }
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
        // Rebinds every row now in the list so each one picks up the new mode; with an empty list
        // the range is zero and nothing is redrawn.
        notifyItemRangeChanged(0, getCurrentList().size());
    }

    public interface OnItemChildClickListener {
        /**
         * 删除
         */
        void onDelListener(DeviceInfo deviceInfo);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }
}
