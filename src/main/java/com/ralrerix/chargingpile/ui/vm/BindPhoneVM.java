/*
 * Drives the bind-phone page. It requests an SMS code for the entered number, runs a 60-second
 * countdown on the send button, and then binds the number using the code. After a successful bind
 * it reloads the user profile, stores it as the local user, opens MainActivity and finishes every
 * other activity. The timer writes to the same codeText and codeClickable states the button binds
 * to, and onClear cancels it so it stops once the view model is gone.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.ui.activity.MainActivity;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.kunminx.architecture.utils.Utils;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BindPhoneVM extends BaseViewModel {

    /**
     * Counts 60 s in 1 s steps. Each tick shows the whole seconds left, e.g. 42500 ms left becomes
     * 42 in codeText. onFinish makes the button clickable again.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String CDText = String.valueOf((int) (millisUntilFinished / 1000));
            codeText.set(CDText + "秒");
        }

        @Override
        public void onFinish() {
            codeClickable.set(true);
            codeText.set("发送验证码");
        }
    };

    public final State<String> bindPhone = new State<>("");

    public final State<String> verifyCode = new State<>("");

    public final State<String> codeText = new State<>("获取短信码");

    public final State<Boolean> codeClickable = new State<>(true);

    /**
     * Checks run before any network call: the number must be non-empty and exactly 11 characters
     * long, and the code must be non-empty. Each failed check shows a toast and returns before the
     * loading state appears.
     */
    public void bindPhone() {
        if (TextUtils.isEmpty(bindPhone.get())) {
            XToastUtils.toast("输入手机号");
            return;
        }
        // TextUtils.isEmpty above already rejects null, so requireNonNull cannot throw here.
        if (Objects.requireNonNull(bindPhone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            XToastUtils.toast("请输入短信验证码");
            return;
        }

        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", bindPhone.get());
        map.put("captcha", verifyCode.get());

        DataRepository.instance().bindMobile(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                dismissLoading();
                // A successful bind does not end the flow; the profile is fetched next so the
                // stored local user is refreshed.
                getUserInfo();
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoading();
            }
        });


    }

    /**
     * There is no onFailed override here, so a failed profile fetch gets only the base callback's
     * handling, and no navigation happens.
     */
    private void getUserInfo() {
        DataRepository.instance().getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo t) {
                dismissLoading();
                UILog.w("绑定手机号 >>>>> 获取用户信息");
                DataRepository.instance().setLocalUser(t);

                XToastUtils.success("绑定成功");

                Activity mActivity = Utils.getCurrentActivity();
                // With no current activity, the method stops after saving the user and does not
                // navigate.
                if (mActivity == null) return;
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                Utils.finishAllActivityExcept(MainActivity.class);
            }
        });

    }


    /**
     * Uses the same number checks as bindPhone but needs no code; the request carries the event
     * name changemobile. Only a successful send disables the button and starts the countdown, so a
     * failed send can be retried at once.
     */
    public void getVerifyCode() {
        if (TextUtils.isEmpty(bindPhone.get())) {
            XToastUtils.toast("请输入手机号");
            return;
        }
        if (Objects.requireNonNull(bindPhone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", bindPhone.get());
        map.put("event", "changemobile");

        DataRepository.instance().getSmsCode(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                dismissLoading();
                XToastUtils.success("发送成功");
                codeClickable.set(false);
                countDownTimer.start();
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        countDownTimer.cancel();
    }
}
