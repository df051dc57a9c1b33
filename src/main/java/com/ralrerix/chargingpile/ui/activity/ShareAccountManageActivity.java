/*
 * Lists share accounts through a data-bound RecyclerView backed by ShareAccountManageVM, which
 * observes this activity's lifecycle. Tapping a row opens EditShareAccountActivity with that
 * account's phone number, and the create button opens the same activity with an empty phone, so
 * one edit screen serves both editing and creating.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.ShareAccountItem;
import com.ralrerix.chargingpile.ui.adapter.ShareAccountItemRvAdapter;
import com.ralrerix.chargingpile.ui.vm.ShareAccountManageVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;

public class ShareAccountManageActivity extends BaseActivity implements BaseDataBindingAdapter.OnItemClickListener<ShareAccountItem> {

    private ShareAccountManageVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(ShareAccountManageVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The adapter is handed to the layout through BR.adapter together with the view model, and
        // row taps come back to onItemClick because this activity is its click listener.
        final ShareAccountItemRvAdapter itemRvAdapter = new ShareAccountItemRvAdapter(this);
        itemRvAdapter.setOnItemClickListener(this);

        return new DataBindingConfig(R.layout.activity_share_account_manage, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.adapter, itemRvAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //没有这句话无法使用lifecycle，则无法响应lifecycle相应的生命周期
        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);
    }

    @Override
    public void onItemClick(int viewId, ShareAccountItem item, int position) {
        // Only the item's phone number is passed on, not its position or view id.
        EditShareAccountActivity.startAct(this, item.getPhone());
    }

    public class ClickProxy {
        // 创建分享账号按钮
        public void toCreateShareAccount() {
            // An empty phone string is what this screen passes to open the edit screen for a new
            // account.
            EditShareAccountActivity.startAct(ShareAccountManageActivity.this, "");
        }
    }
}
