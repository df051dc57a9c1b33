/*
 * Edits the list of devices shared with one account, or builds a new share when no account is
 * given. startAct passes the phone as "mobile"; an empty phone means add mode, otherwise the
 * existing share is loaded. The list shown through ShareDeviceItemRvAdapter includes an add entry.
 * Tapping an item with poilId -1 opens BottomChooseDeviceDialog with the devices not yet shared,
 * and the picked devices come back as JSON on the "addShareDevice" LiveDataBus channel. In add
 * mode, changes stay local until toConfirm; in edit mode, each add or delete goes to the view
 * model at once.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;
import com.ralrerix.chargingpile.ui.adapter.ShareDeviceItemRvAdapter;
import com.ralrerix.chargingpile.ui.fragment.BottomChooseDeviceDialog;
import com.ralrerix.chargingpile.ui.vm.EditShareAccountVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class EditShareAccountActivity extends BaseActivity
        implements BaseDataBindingAdapter.OnItemClickListener<ShareAccountInfo.ShareDevice>, ShareDeviceItemRvAdapter.OnItemDelClickListener {

    private EditShareAccountVM viewModel;

    /**
     * @param context 上下文
     * @param phone   已分享的账号（手机号）
     */
    public static void startAct(Context context, String phone) {
        // The phone goes in the "mobile" extra that onCreate reads; a null or empty phone opens
        // the screen in add mode.
        Intent intent = new Intent(context, EditShareAccountActivity.class);
        intent.putExtra("mobile", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(EditShareAccountVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        ShareDeviceItemRvAdapter adapter = new ShareDeviceItemRvAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDelClickListener(this);

        return new DataBindingConfig(R.layout.activity_edit_share_account, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);

        String phone = getIntent().getStringExtra("mobile");
        viewModel.phone.set(phone);
        // isAdd and the load call below use the same emptiness test, so add mode fetches the share
        // list and edit mode fetches the account's current share.
        viewModel.isAdd.set(TextUtils.isEmpty(phone));

        if (TextUtils.isEmpty(phone)) {
            viewModel.getShareList();
        } else {
            viewModel.getShareAccount();
        }

        // Receives the picker's selection as a JSON array of DeviceInfo and maps each one to a
        // ShareDevice: id to poilId, number to card, image to icon and name to name.
        LiveDataBus.get().with("addShareDevice", String.class).observe(this, json -> {
            ArrayList<DeviceInfo> deviceList = new Gson().fromJson(json, new TypeToken<ArrayList<DeviceInfo>>() {
            }.getType());

            ArrayList<ShareAccountInfo.ShareDevice> shareList = new ArrayList<>();
            for (DeviceInfo deviceInfo : deviceList) {
                ShareAccountInfo.ShareDevice shareDevice = new ShareAccountInfo.ShareDevice();
                shareDevice.setPoilId(deviceInfo.getId());
                shareDevice.setCard(deviceInfo.getNumber());
                shareDevice.setIcon(deviceInfo.getImage());
                shareDevice.setName(deviceInfo.getName());
                shareList.add(shareDevice);
            }
            // The add entry is appended after the picked devices, and the whole list replaces the
            // previous one, so the add entry ends up last.
            shareList.add(ShareAccountInfo.ShareDevice.generateAddDevice());

            viewModel.shareList.set(shareList);

            // Only in edit mode is the new selection sent right away; in add mode it waits for
            // toConfirm. Boolean.FALSE.equals also keeps a null isAdd out of this branch.
            if (Boolean.FALSE.equals(viewModel.isAdd.get())) {
                viewModel.addShareDevice();
            }
        });

        // When the view model reports true, the screen closes; false leaves it open.
        viewModel.getFinishResult().observe(this, result -> {
            if (result) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(int viewId, ShareAccountInfo.ShareDevice item, int position) {
        // Example: optionList ids {1, 2, 3} with shareList poilIds {2, -1} leaves {1, 3} for the
        // dialog, so devices already in the list are not offered again.
        if (item.getPoilId() == -1) {
            // Filtering works on a copy, so removing entries does not change viewModel.optionList.
            List<DeviceInfo> allDeviceList = new ArrayList<>(viewModel.optionList);

            Iterator<DeviceInfo> it = allDeviceList.iterator();
            while (it.hasNext()) {
                DeviceInfo item1 = it.next();
                for (ShareAccountInfo.ShareDevice item2 : Objects.requireNonNull(viewModel.shareList.get())) {
                    if (item1.getId() == item2.getPoilId()) {
                        it.remove();
                    }
                }
            }

            BottomChooseDeviceDialog dialog = new BottomChooseDeviceDialog();
            Bundle bundle = new Bundle();
            // The cast holds because allDeviceList was created as an ArrayList.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) allDeviceList);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "BottomChooseDeviceDialog");
        }
    }

    @Override
    public void onDelClickListener(ShareAccountInfo.ShareDevice item) {
        // An item with poilId -1 is the add entry and has nothing to delete, so it is ignored.
        if (item.getPoilId() != -1) {
            if (Boolean.TRUE.equals(viewModel.isAdd.get())) {
                // In add mode the removal is local: every entry with the same poilId is dropped
                // from a copy, and that copy is set as the new list rather than editing the held
                // list in place.
                List<ShareAccountInfo.ShareDevice> shareList = new ArrayList<>(Objects.requireNonNull(viewModel.shareList.get()));
                Iterator<ShareAccountInfo.ShareDevice> it = shareList.iterator();
                while (it.hasNext()) {
                    ShareAccountInfo.ShareDevice item1 = it.next();
                    if (item1.getPoilId() == item.getPoilId()) {
                        it.remove();
                    }
                }
                viewModel.shareList.set(shareList);
            } else {
                // In edit mode the deletion goes to the view model by the item's id, not its
                // poilId.
                viewModel.delShareDevice(item.getId());
            }
        }
    }

    /**
     * Layout click targets: toDel asks the view model to delete the whole share account, and
     * toConfirm asks it to save the account.
     */
    public class ClickProxy {
        public void toDel() {
            viewModel.delShareAccount();
        }

        public void toConfirm() {
            viewModel.addShareAccount();
        }
    }
}
