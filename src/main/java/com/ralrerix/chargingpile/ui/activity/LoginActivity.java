/*
 * Login screen offering SMS-code login and WeChat login, both carried out by LoginVM. A successful
 * SMS login opens MainActivity and closes this screen, while a successful WeChat login opens
 * BindPhoneActivity on top of it. WeChat login takes two steps. ClickProxy.wxLogin starts the
 * WeChat authorization, and its result arrives as a WeChatInfo on the "wxLogin" LiveDataBus
 * channel, which is passed to viewModel.wxLogin. The agreement line at the bottom has two tappable
 * titles that open pages in WebViewActivity, and the back key needs a double press.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.ApiService;
import com.ralrerix.chargingpile.ui.vm.LoginVM;
import com.ralrerix.chargingpile.wxapi.WeChatInfo;
import com.ralrerix.chargingpile.wxapi.util.WXUtil;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class LoginActivity extends BaseActivity implements CustomAdapt {

    private LoginVM viewModel;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long exitTime = 0;


    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(LoginVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_login, BR.vm, viewModel)
                .addBindingParam(BR.click, new LoginActivity.ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Makes the status bar transparent, pads the toolbar to the status bar's height and hides
        // the navigation bar.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarHeight(toolbar);
        BarUtils.setNavBarVisibility(this, false);

        initBottomAgreement();

        viewModel.getSmsLoginResult().observe(this, result -> {
            if(result){
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                finish();
            }
        });

        viewModel.getWxLoginResult().observe(this, result -> {
            if(result){
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // This activity is not finished here, so it stays below the bind-phone screen.
                startActivity(intent);
            }
        });

        // Observed with this activity as owner, so WeChat results stop being delivered here once
        // it is destroyed.
        LiveDataBus.get().with("wxLogin", WeChatInfo.class).observe(this, weChatInfo -> viewModel.wxLogin(weChatInfo));
    }

    private void initBottomAgreement(){
        AppCompatTextView tvAgreement = findViewById(R.id.tv_bottom_agreement);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已阅读并同意《注册协议》和《隐私协议》");

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startAct(LoginActivity.this, "用户协议", ApiService.BASE_URL + "index/user_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState drops the default link look; the text color comes
                // from the ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startAct(LoginActivity.this, "隐私协议", ApiService.BASE_URL + "index/privacy_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The indices count characters of the text above. 6 to 12 covers the first bracketed title
        // (characters 6 to 11) and 13 to 19 the second (13 to 18), with one character at 12
        // between them. Any change to that text means recomputing these ranges.
        builder.setSpan(span1, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1D1E22")), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(span2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1D1E22")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(builder);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With exitTime at 0, the first press always exceeds 2000 ms, shows the toast and
            // records the time. A second press within 2000 ms falls to the else branch.
            if (System.currentTimeMillis() - exitTime > 2000) {
                XToastUtils.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Starts the home launcher, which moves the app to the background without
                // finishing this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }

            // The back key is always consumed, so the default back handling never runs here.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public class ClickProxy {
        public void sendCode() {
            UILog.w("点击 发送验证码 >>>>> ");
            viewModel.getVerifyCode();
        }

        public void changeLoginType() {
            UILog.w("点击 切换 登录方式 >>>>> ");
            // Toggles the value: false becomes true, while true or null become false.
            viewModel.isWxLogin.set(Boolean.FALSE.equals(viewModel.isWxLogin.get()));
        }

        public void phoneLogin() {
            UILog.w("点击 登录>>>>> ");
            viewModel.smsLogin();
        }

        public void wxLogin() {
            UILog.w("点击 微信登录>>>>> ");
            // Only an explicit false blocks WeChat login; a null isAgree lets it proceed.
            if(Boolean.FALSE.equals(viewModel.isAgree.get())){
                XToastUtils.toast("请同意用户协议和隐私政策");
                return;
            }
            WXUtil.instance().loginWechat(LoginActivity.this);
        }
    }


    /**
     * 设计稿公用尺寸
     */
    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AndroidAutoSize scales this screen against a design height of
        // 896 dp instead of a width.
        return 896;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
