/*
 * Shows the result of adding a device, chosen by the boolean "isSuccess" extra that startAct puts
 * on the intent; a missing extra counts as failure. Success shows the success image, green text
 * and the "use" and "add" actions. Failure shows the fail image, red text and only the "scan"
 * action. "scan" and "add" close this screen, and "use" closes every activity except MainActivity.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.R;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.Utils;
import com.xuexiang.xui.XUI;

import java.util.Objects;

public class AddResultActivity extends AppCompatActivity {

    public static void startAct(Context context,boolean isSuccess) {
        Intent intent = new Intent(context, AddResultActivity.class);
        intent.putExtra("isSuccess",isSuccess);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_result);
        XUI.initTheme(this);
        BarUtils.setStatusBarColor(this,Color.parseColor("#FFF5F5F5"));
        BarUtils.setStatusBarLightMode(this, true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        BarUtils.setStatusBarHeight(toolbar);

        // Defaults to false, so a launch without the extra shows the failure state.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess",false);

        AppCompatImageView ivResult = findViewById(R.id.iv_result);
        AppCompatTextView tvResult = findViewById(R.id.tv_result);
        AppCompatTextView tvUse = findViewById(R.id.tv_use);
        AppCompatTextView tvAdd = findViewById(R.id.tv_add);
        AppCompatTextView tvScan = findViewById(R.id.tv_scan);

        ivResult.setImageResource(isSuccess ? R.mipmap.ic_add_success : R.mipmap.ic_add_fail);
        tvResult.setText(isSuccess ? "添加成功" : "添加失败");
        tvResult.setTextColor(Color.parseColor(isSuccess ? "#FF44CA67" : "#FFFF4444"));

        // tvUse and tvAdd are shown only on success and tvScan only on failure, so exactly one of
        // the two sets is visible at a time.
        tvUse.setVisibility(isSuccess ? View.VISIBLE :View.GONE);
        tvAdd.setVisibility(isSuccess? View.VISIBLE: View.GONE);
        tvScan.setVisibility(isSuccess? View.GONE: View.VISIBLE);

        // Both actions only finish this screen, which returns to whatever activity is below it in
        // the back stack.
        tvScan.setOnClickListener(v -> {
            finish();
        });

        tvAdd.setOnClickListener(v -> {
            finish();
        });

        tvUse.setOnClickListener(v -> {
            //关闭除主页外的所有页面
            Utils.finishAllActivityExcept(MainActivity.class);
        });
    }

}
