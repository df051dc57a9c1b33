/*
 * Holds one shared DiffUtil.ItemCallback per list type, so that adapters compare old and new items
 * the same way. A single eager instance is reached through getInstance. Each callback is created
 * the first time its getter runs, and later calls return that same callback. Every callback first
 * pairs items with the bean's equals, and only for pairs that match does DiffUtil ask
 * areContentsTheSame, which compares a few fields to decide whether the row is rebound.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.ralrerix.chargingpile.data.bean.DeviceImg;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.DeviceRecord;
import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;
import com.ralrerix.chargingpile.data.bean.ShareAccountItem;

/**
 * RecyclerView 差分 提高性能
 */
public class DiffUtils {
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final DiffUtils S_DIFF_UTILS = new DiffUtils();
    /**
     * These fields start null and are filled lazily by their getters. The home and bottom lists
     * keep separate DeviceInfo callbacks even though their comparisons are the same.
     */
    private DiffUtil.ItemCallback<DeviceInfo> mDeviceItemCallback;                  //首页设备列表Item差分
    private DiffUtil.ItemCallback<DeviceImg> mDeviceImgItemCallback;                //设备图片列表Item差分
    private DiffUtil.ItemCallback<ShareAccountItem> mShareAccountItemCallback;      //分享账号列表Item差分
    private DiffUtil.ItemCallback<DeviceRecord> mDeviceRecordItemCallback;          //设备历史记录列表Item差分
    private DiffUtil.ItemCallback<ShareAccountInfo.ShareDevice> mShareDeviceItemCallback;   //分享账号拥有设备列表Item差分
    private DiffUtil.ItemCallback<DeviceInfo> mBottomDeviceItemCallback;            //Bottom设备列表Item差分
    private DiffUtil.ItemCallback<SAPClient> mChooseMobileItemCallback;             //选择手机列表Item差分
    private DiffUtil.ItemCallback<SAPClient> mBoundMobileItemCallback;              //绑定手机列表Item差分

    private DiffUtils() {
    }

    /**
     * Returns the same object on every call, so every adapter reads and fills the same cached
     * callback fields.
     */
    public static DiffUtils getInstance() {
        return S_DIFF_UTILS;
    }

    /**
     * 获取首页设备列表Item差分
     */
    public DiffUtil.ItemCallback<DeviceInfo> getHomeDeviceItemCallback() {
        // The first call builds the callback, and later calls return the same object, so adapters
        // created later share it.
        if (mDeviceItemCallback == null) {
            mDeviceItemCallback = new DiffUtil.ItemCallback<DeviceInfo>() {
                @Override
                public boolean areItemsTheSame(@NonNull DeviceInfo oldItem, @NonNull DeviceInfo newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull DeviceInfo oldItem, @NonNull DeviceInfo newItem) {
                    // Called only for pairs that passed areItemsTheSame. For example, id 7 with
                    // number "A01" on both sides counts as unchanged and is not rebound, while a
                    // new number "A02" makes the row rebind. TextUtils.equals treats two null
                    // numbers as equal.
                    return oldItem.getId() == newItem.getId()
                            && TextUtils.equals(oldItem.getNumber(), newItem.getNumber());
                }
            };
        }
        return mDeviceItemCallback;
    }

    /**
     * 获取设备图片列表Item差分
     */
    public DiffUtil.ItemCallback<DeviceImg> getDeviceImgItemCallback() {
        if (mDeviceImgItemCallback == null) {
            mDeviceImgItemCallback = new DiffUtil.ItemCallback<DeviceImg>() {
                @Override
                public boolean areItemsTheSame(@NonNull DeviceImg oldItem, @NonNull DeviceImg newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull DeviceImg oldItem, @NonNull DeviceImg newItem) {
                    // Once equals has matched the pair, the type alone decides whether the row
                    // rebinds: the same type means no change is reported.
                    return oldItem.getType() == newItem.getType();
                }
            };
        }
        return mDeviceImgItemCallback;
    }

    /**
     * 获取分享账号列表Item差分
     */
    public DiffUtil.ItemCallback<ShareAccountItem> getShareAccountItemCallback() {
        if (mShareAccountItemCallback == null) {
            mShareAccountItemCallback = new DiffUtil.ItemCallback<ShareAccountItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull ShareAccountItem oldItem, @NonNull ShareAccountItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull ShareAccountItem oldItem, @NonNull ShareAccountItem newItem) {
                    // Both nickname and id must match for the row to be left alone.
                    // TextUtils.equals also accepts two null nicknames as equal.
                    return TextUtils.equals(oldItem.getNickName(), newItem.getNickName())
                            && oldItem.getId() == newItem.getId();
                }
            };
        }
        return mShareAccountItemCallback;
    }

    /**
     * 获取设备历史记录列表Item差分
     */
    public DiffUtil.ItemCallback<DeviceRecord> getDeviceRecordItemCallback() {
        if (mDeviceRecordItemCallback == null) {
            mDeviceRecordItemCallback = new DiffUtil.ItemCallback<DeviceRecord>() {
                @Override
                public boolean areItemsTheSame(@NonNull DeviceRecord oldItem, @NonNull DeviceRecord newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull DeviceRecord oldItem, @NonNull DeviceRecord newItem) {
                    // Only the record id is compared here; any other difference counts only
                    // through equals in areItemsTheSame.
                    return oldItem.getId() == newItem.getId();
                }
            };
        }
        return mDeviceRecordItemCallback;
    }

    /**
     * 获取分享账号拥有设备列表Item差分
     */
    public DiffUtil.ItemCallback<ShareAccountInfo.ShareDevice> getShareDeviceItemCallback() {
        if (mShareDeviceItemCallback == null) {
            mShareDeviceItemCallback = new DiffUtil.ItemCallback<ShareAccountInfo.ShareDevice>() {
                @Override
                public boolean areItemsTheSame(@NonNull ShareAccountInfo.ShareDevice oldItem, @NonNull ShareAccountInfo.ShareDevice newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull ShareAccountInfo.ShareDevice oldItem, @NonNull ShareAccountInfo.ShareDevice newItem) {
                    // Once equals has matched the pair, only getPoilId is compared.
                    return oldItem.getPoilId() == newItem.getPoilId();
                }
            };
        }
        return mShareDeviceItemCallback;
    }

    /**
     * 获取Bottom设备列表Item差分
     */
    public DiffUtil.ItemCallback<DeviceInfo> getBottomDeviceItemCallback() {
        if (mBottomDeviceItemCallback == null) {
            mBottomDeviceItemCallback = new DiffUtil.ItemCallback<DeviceInfo>() {
                @Override
                public boolean areItemsTheSame(@NonNull DeviceInfo oldItem, @NonNull DeviceInfo newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull DeviceInfo oldItem, @NonNull DeviceInfo newItem) {
                    // Same rule as the home list: id and number must both match for the row to
                    // count as unchanged.
                    return oldItem.getId() == newItem.getId()
                            && TextUtils.equals(oldItem.getNumber(), newItem.getNumber());
                }
            };
        }
        return mBottomDeviceItemCallback;
    }

    /**
     * 获取选择手机列表Item差分
     */
    public DiffUtil.ItemCallback<SAPClient> getChooseMobileItemCallback() {
        if (mChooseMobileItemCallback == null) {
            mChooseMobileItemCallback = new DiffUtil.ItemCallback<SAPClient>() {
                @Override
                public boolean areItemsTheSame(@NonNull SAPClient oldItem, @NonNull SAPClient newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull SAPClient oldItem, @NonNull SAPClient newItem) {
                    // MAC and client name must both match; two null values count as equal under
                    // TextUtils.equals.
                    return TextUtils.equals(oldItem.getMac(), newItem.getMac())
                            && TextUtils.equals(oldItem.getClientName(), newItem.getClientName());
                }
            };
        }
        return mChooseMobileItemCallback;
    }

    /**
     * 获取绑定手机列表Item差分
     */
    public DiffUtil.ItemCallback<SAPClient> getBoundMobileItemCallback() {
        if (mBoundMobileItemCallback == null) {
            mBoundMobileItemCallback = new DiffUtil.ItemCallback<SAPClient>() {
                @Override
                public boolean areItemsTheSame(@NonNull SAPClient oldItem, @NonNull SAPClient newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull SAPClient oldItem, @NonNull SAPClient newItem) {
                    // Same comparison as the choose-mobile callback, kept as a separate instance
                    // for the bound list.
                    return TextUtils.equals(oldItem.getMac(), newItem.getMac())
                            && TextUtils.equals(oldItem.getClientName(), newItem.getClientName());
                }
            };
        }
        return mBoundMobileItemCallback;
    }
}
