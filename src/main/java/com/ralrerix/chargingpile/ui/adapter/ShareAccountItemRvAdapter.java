/*
 * Shows ShareAccountItem rows for shared accounts, inflating item_share_account and handing each
 * item to its binding.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.ShareAccountItem;
import com.ralrerix.chargingpile.databinding.ItemShareAccountBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

/**
 * 分享账号列表Item适配器
 */
public class ShareAccountItemRvAdapter extends SimpleDataBindingAdapter<ShareAccountItem, ItemShareAccountBinding> {

    public ShareAccountItemRvAdapter(Context context) {
        // A row stays unchanged while both nickname and id match, per the shared share-account
        // callback.
        super(context, R.layout.item_share_account, DiffUtils.getInstance().getShareAccountItemCallback());
    }

    @Override
    protected void onBindItem(ItemShareAccountBinding binding, ShareAccountItem item, RecyclerView.ViewHolder holder) {
        binding.setData(item);
    }
}
