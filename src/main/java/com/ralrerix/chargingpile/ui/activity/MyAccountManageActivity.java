/*
 * Account-management screen that binds MyAccountManageVM and a ClickProxy into its layout,
 * registers the view model as a lifecycle observer, and sets up a title-less toolbar whose back
 * arrow finishes the activity.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.ui.vm.MyAccountManageVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;

public class MyAccountManageActivity extends BaseActivity {
    private MyAccountManageVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(MyAccountManageVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout reaches the view model through BR.vm and the button handlers through
        // BR.click, so both variables must be declared in activity_my_account_manage.
        return new DataBindingConfig(R.layout.activity_my_account_manage, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the view model as an observer is what lets it receive this activity's
        // lifecycle callbacks.
        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);
    }

    /**
     * Handlers called from the layout: logout is delegated straight to DataRepository, while phone
     * change and account deletion each open their own activity with no extras.
     */
    public class ClickProxy {
        public void toLogout() {
            // 退出登录
            DataRepository.instance().logout();
        }
        // 修改手机号
        public void toChangePhone() {
            startActivity(new Intent(MyAccountManageActivity.this, ChangePhoneActivity.class));
        }
        // 注销账号
        public void toLogoff() {
            startActivity(new Intent(MyAccountManageActivity.this, LogoffActivity.class));
        }
    }
}
