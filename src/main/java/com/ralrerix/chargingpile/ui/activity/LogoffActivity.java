/*
 * Account-cancellation screen bound to LogoffVM, with a toolbar back button that closes it.
 * sendCode asks the view model for a verification code, and toConfirm asks it to cancel the
 * account. The activity observes no result from LogoffVM, so whatever happens after cancellation
 * is up to the view model.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.vm.LogoffVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.xuexiang.xui.logs.UILog;

public class LogoffActivity extends BaseActivity {

    private LogoffVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(LogoffVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_logoff, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forwards this activity's lifecycle events to the view model.
        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);
    }

    /**
     * Methods here are called from the layout through the click binding parameter. Each one logs
     * the tap and then delegates to the view model.
     */
    public class ClickProxy {
        public void toConfirm() {
            UILog.w("点击 确认 >>>>> ");
            viewModel.toLogoff();
        }

        public void sendCode(){
            UILog.w("点击 发送验证码 >>>>> ");
            viewModel.getVerifyCode();
        }
    }
}
