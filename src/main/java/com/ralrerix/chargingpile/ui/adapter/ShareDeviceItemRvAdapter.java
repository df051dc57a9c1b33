/*
 * Binds each shared device entry to an item_share_device row, choosing the row image from the
 * entry's icon code and passing taps on the row's delete area to the single listener registered
 * through setOnItemDelClickListener.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;
import com.ralrerix.chargingpile.databinding.ItemShareDeviceBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class ShareDeviceItemRvAdapter extends SimpleDataBindingAdapter<ShareAccountInfo.ShareDevice, ItemShareDeviceBinding> {
    private OnItemDelClickListener onDelClickListener;

    public ShareDeviceItemRvAdapter(Context appContext) {
        // The DiffUtils callback decides which rows change when a new list is submitted.
        super(appContext, R.layout.item_share_device, DiffUtils.getInstance().getShareDeviceItemCallback());
    }

    @Override
    protected void onBindItem(ItemShareDeviceBinding binding, ShareAccountInfo.ShareDevice item, RecyclerView.ViewHolder holder) {
        binding.setData(item);
        // Icon codes 1 to 4 each choose one of four images. Any other code sets no image, so a
        // reused row keeps whatever image it last showed.
        switch (item.getIcon()) {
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

            default:
                break;
        }
        // The handler captures this bound item but reads the listener only when clicked, so a
        // listener set after binding still receives taps. With no listener set, a tap does
        // nothing.
        binding.llDel.setOnClickListener(v->{
            if(onDelClickListener!=null){
                onDelClickListener.onDelClickListener(item);
            }
        });
    }

    public void setOnItemDelClickListener(OnItemDelClickListener listener) {
        onDelClickListener = listener;
    }

    public interface OnItemDelClickListener {
        void onDelClickListener(ShareAccountInfo.ShareDevice shareDevice);
    }

}
