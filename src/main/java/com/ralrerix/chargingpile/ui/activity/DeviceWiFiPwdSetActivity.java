/*
 * Lets the user enter a Wi-Fi password for a device and returns it to the calling screen as an
 * activity result. onCreate seeds the view model from the intent extras, and the layout calls
 * ClickProxy for its buttons. When a password already exists, the screen starts in modify mode.
 * toModify must be confirmed in a dialog before isModify is cleared, and toConfirm checks the
 * entered sapPwd and returns it under the same "sapPwd" key.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.vm.DeviceWiFiPwdSetVM;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.Objects;

public class DeviceWiFiPwdSetActivity extends BaseActivity {

    private DeviceWiFiPwdSetVM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(DeviceWiFiPwdSetVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_device_wifi_pwd_set, BR.vm, viewModel)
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
        toolbar.setNavigationOnClickListener(view -> finish());
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);

        String sapName = getIntent().getStringExtra("sapName");
        String sapPwd = getIntent().getStringExtra("sapPwd");

        viewModel.sapName.set(sapName);
        // The incoming sapPwd only decides isModify: any non-empty value starts modify mode, and
        // the value is not copied into the view model's own sapPwd.
        viewModel.isModify.set(!TextUtils.isEmpty(sapPwd));

    }

    public class ClickProxy {
        public void toConfirm() {
                // Checks run in order: empty input gets one toast, and anything not exactly 8
                // characters gets the other. A 7- or 9-character entry is rejected, and only an
                // 8-character one reaches setResult.
                if (TextUtils.isEmpty(viewModel.sapPwd.get())) {
                    XToastUtils.toast("请输入wifi密码");
                } else if (Objects.requireNonNull(viewModel.sapPwd.get()).length() != 8) {
                    XToastUtils.toast("wifi密码不符合规则");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("sapPwd", viewModel.sapPwd.get());
                    // Callers reading the result get RESULT_OK with the new password in the
                    // "sapPwd" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
        }

        public void toModify() {
            CommonDialog commonDialog = new CommonDialog(DeviceWiFiPwdSetActivity.this);
            commonDialog.show();
            commonDialog.setTvTitle("修改密码后，已绑定手机需重新绑定。确定要修改密码吗？");
            // Confirming the warning clears isModify; dismissing the dialog any other way leaves
            // the mode as it was.
            commonDialog.setOnConfirmClick(v -> viewModel.isModify.set(false));
        }

    }
}
