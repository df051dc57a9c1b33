/*
 * Phone change screen: the layout is bound to ChangePhoneVM, and a ClickProxy forwards confirm and
 * send-code clicks to toChangePhone and getVerifyCode. The screen closes only when the view
 * model's submit result emits true.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.vm.ChangePhoneVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.xuexiang.xui.logs.UILog;

public class ChangePhoneActivity extends BaseActivity {

    private ChangePhoneVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(ChangePhoneVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_change_phone, BR.vm, viewModel)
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
        BarUtils.setStatusBarHeight(toolbar);


        // A false result leaves the screen open so the user can correct the input and try again.
        viewModel.getSubmitResult().observe(this, result -> {
            if (result){
                finish();
            }
        });
    }

    /**
     * Bound as the "click" layout variable; the layout calls these methods directly.
     */
    public class ClickProxy {
        public void toConfirm() {
            UILog.w("点击 确认 >>>>> ");
            viewModel.toChangePhone();
        }

        public void sendCode() {
            UILog.w("点击 发送验证码 >>>>> ");
            viewModel.getVerifyCode();
        }
    }
}
