/*
 * Lists bound phones as SAPClient rows, each with a delete control. The owner registers an
 * OnItemChildClickListener, and a tap on a row's llDel view passes that row's SAPClient to it. The
 * bound-mobile diff callback decides which rows changed.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.ralrerix.chargingpile.databinding.ItemBoundMobileBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * 已绑定手机列表Item适配器
 */
public class BoundMobileItemRvAdapter extends SimpleDataBindingAdapter<SAPClient, ItemBoundMobileBinding> {

    private OnItemChildClickListener onItemChildClickListener;

    public BoundMobileItemRvAdapter(Context context) {
        super(context, R.layout.item_bound_mobile, DiffUtils.getInstance().getBoundMobileItemCallback());
    }

    @Override
    protected void onBindItem(ItemBoundMobileBinding binding, SAPClient item, RecyclerView.ViewHolder holder) {
        binding.setData(item);
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after rows are bound still gets clicks, and with no listener the tap does nothing.
        binding.llDel.setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemDelClickListener(item);
            }
        });
    }

    public interface OnItemChildClickListener {
        /**
         * 删除
         */
        void onItemDelClickListener(SAPClient sapClient);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
}
