/*
 * Shows a record's charging entries, one time and energy line each, using a plain ViewHolder
 * instead of data binding. DeviceRecordItemRvAdapter creates one of these per record row and fills
 * it with that record's info list.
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
import com.ralrerix.chargingpile.data.bean.DeviceRecord;

import java.util.Locale;

/**
 * 设备历史记录列表充电信息Item适配器
 */
public class RecordInfoItemRvAdapter extends BaseQuickAdapter<DeviceRecord.RecordInfo, RecordInfoItemRvAdapter.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull RecordInfoItemRvAdapter.Holder holder, int position, DeviceRecord.RecordInfo item) {
        // A null entry is skipped, so the holder keeps its earlier text. The energy value is
        // inserted with %s; for example, a getKwh of 12.5 shows as 充电：12.5 kwh.
        if (item != null) {
            holder.tvTime.setText(item.getTime());
            holder.tvKwh.setText(String.format(Locale.getDefault(), "充电：%s kwh", item.getKwh()));
        }
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_info, parent, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        AppCompatTextView tvTime;
        AppCompatTextView tvKwh;

        /**
         * The views are looked up once when the holder is created and reused on every bind.
         */
        public Holder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvKwh = itemView.findViewById(R.id.tv_kwh);
        }
    }
}
