/*
 * Lets the user edit a device name and returns it to the caller. The field is filled from an
 * optional "deviceName" extra and stays empty without one. Confirm rejects blank input, then
 * returns the name as a "deviceName" extra with RESULT_OK. Leaving through the toolbar finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.R;
import com.kunminx.architecture.utils.BarUtils;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

public class DeviceNameSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_device_name);
        XUI.initTheme(this);
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F5"));
        BarUtils.setStatusBarLightMode(this, true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        BarUtils.setStatusBarHeight(toolbar);


        String deviceName = getIntent().getStringExtra("deviceName");
        AppCompatEditText etName = findViewById(R.id.et_name);
        etName.setText(deviceName);


        AppCompatTextView tvConfirm = findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(v -> {
            UILog.w("输入的名字>>>> " + etName.getText().toString());
            String  name = etName.getText().toString();
            // Only the emptiness check uses the trimmed text, so a whitespace-only name is
            // rejected while " Pile 1 " is returned with its spaces.
            if (TextUtils.isEmpty(name.trim())) {
                XToastUtils.toast("名称不能为空");
                return;
            }


            Intent intent = new Intent();
            intent.putExtra("deviceName", name);
            // The result must be set before finish for the caller's launcher to receive RESULT_OK
            // and the name.
            setResult(RESULT_OK, intent);
            finish();
        });

    }
}
