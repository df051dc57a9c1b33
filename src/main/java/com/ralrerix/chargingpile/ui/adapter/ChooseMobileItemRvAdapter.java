/*
 * Shows SAPClient rows for choosing a phone, inflating item_choose_mobile and handing each item to
 * its generated binding.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.ralrerix.chargingpile.databinding.ItemChooseMobileBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * 选择手机列表Item适配器
 */
public class ChooseMobileItemRvAdapter extends SimpleDataBindingAdapter<SAPClient, ItemChooseMobileBinding> {

    public ChooseMobileItemRvAdapter(Context context) {
        // A row counts as unchanged when both MAC and client name match, per the choose-mobile
        // callback.
        super(context, R.layout.item_choose_mobile, DiffUtils.getInstance().getChooseMobileItemCallback());
    }

    @Override
    protected void onBindItem(ItemChooseMobileBinding binding, SAPClient item, RecyclerView.ViewHolder holder) {
        binding.setData(item);
    }
}
