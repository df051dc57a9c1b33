/*
 * Lists BLE devices found by a scan, showing only each device's name in a plain ViewHolder without
 * data binding.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrerix.chargingpile.R;
import com.vise.baseble.model.BluetoothLeDevice;

/**
 * 扫描设备列表Item适配器
 */
public class ScanDeviceItemRvAdapter extends BaseQuickAdapter<BluetoothLeDevice, ScanDeviceItemRvAdapter.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, BluetoothLeDevice item) {
        // A null entry is skipped, so the recycled row keeps the name it showed before.
        if (item != null) {
            holder.tvName.setText(item.getName());
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_device, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The name view is found once per holder, not on each bind.
            tvName = itemView.findViewById(R.id.tv_device_name);
        }
    }
}
