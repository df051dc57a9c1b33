/*
 * Lists DeviceRecord entries. Each row holds a nested RecyclerView that shows that record's info
 * list through RecordInfoItemRvAdapter.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceRecord;
import com.ralrerix.chargingpile.databinding.ItemDeviceRecordBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * 设备历史记录列表Item适配器
 */
public class DeviceRecordItemRvAdapter extends SimpleDataBindingAdapter<DeviceRecord, ItemDeviceRecordBinding> {

    private final Context mContext;

    public DeviceRecordItemRvAdapter(Context context) {
        super(context, R.layout.item_device_record, DiffUtils.getInstance().getDeviceRecordItemCallback());
        // The context is kept so that every bind can build the nested list's LinearLayoutManager.
        mContext = context;
    }

    @Override
    protected void onBindItem(ItemDeviceRecordBinding binding, DeviceRecord item, RecyclerView.ViewHolder holder) {
        binding.setData(item);
        // Each bind creates a new inner adapter and layout manager, so a recycled row drops the
        // previous record's entries. Removing the item animator stops change animations in the
        // inner list.
        RecordInfoItemRvAdapter adapter = new RecordInfoItemRvAdapter();
        adapter.setItems(item.getInfoList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
    }
}
