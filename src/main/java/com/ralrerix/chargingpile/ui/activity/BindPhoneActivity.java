/*
 * Phone binding screen: the layout is bound to BindPhoneVM, and a ClickProxy exposed as the
 * "click" variable forwards its two actions to the view model's bindPhone and getVerifyCode. It
 * also makes the status bar transparent, pads the toolbar for its height and hides the navigation
 * bar.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.vm.BindPhoneVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.xuexiang.xui.logs.UILog;

public class BindPhoneActivity extends BaseActivity {
    private BindPhoneVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(BindPhoneVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_bind_phone, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The next call then adjusts the toolbar for the status bar height.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarHeight(toolbar);
        // Hides the system navigation bar while this screen is shown.
        BarUtils.setNavBarVisibility(this, false);
    }

    /**
     * The layout calls these methods through the "click" binding variable, and each one only logs
     * and delegates to the view model.
     */
    public class ClickProxy {
        public void bindPhone() {
            UILog.w("点击 绑定手机 >>>>> ");
            viewModel.bindPhone();
        }

        public void sendCode() {
            UILog.w("点击 发送验证码 >>>>> ");
            viewModel.getVerifyCode();
        }
    }
}
