/*
 * Backs account closing: it requests an SMS code with the "close" event and a 60-second resend
 * countdown, then submits the phone and code to DataRepository.logoff.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class LogoffVM extends BaseViewModel {

    /**
     * Same 60-second, 1-second-tick countdown as login; at the end the label goes back to its
     * first text, "获取短信码".
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            codeText.set(time + "秒");
        }

        @Override
        public void onFinish() {
            codeClickable.set(true);
            codeText.set("获取短信码");
        }
    };

    public final State<String> phone = new State<>("");
    public final State<String> verifyCode = new State<>("");

    public final State<String> codeText = new State<>("获取短信码");
    public final State<Boolean> codeClickable = new State<>(true);


    /**
     * Validation stops at the first problem: empty phone, length other than 11, or empty code. The
     * logoff call takes no callback, so this method reports nothing on success or failure.
     */
    public void toLogoff() {
        if (TextUtils.isEmpty(phone.get())) {
            XToastUtils.toast("输入手机号");
            return;
        }
        if (Objects.requireNonNull(phone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }

        if (TextUtils.isEmpty(verifyCode.get())) {
            XToastUtils.toast("请输入短信验证码");
            return;
        }

        HashMap<String, Object> args = new HashMap<>();
        args.put("mobile", phone.get());
        args.put("captcha", verifyCode.get());
        DataRepository.instance().logoff(args);
    }

    public void getVerifyCode() {
        if (TextUtils.isEmpty(phone.get())) {
            XToastUtils.toast("请输入手机号");
            return;
        }

        if (Objects.requireNonNull(phone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }

        showLoading();
        HashMap<String, Object> args1 = new HashMap<>();
        args1.put("mobile", phone.get());
        args1.put("event", "close");
        DataRepository.instance().getSmsCode(args1, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                dismissLoading();
                XToastUtils.success("发送成功");
                // The button is disabled and the countdown started only after a successful send.
                codeClickable.set(false);
                countDownTimer.start();
            }

            @Override
            protected void onFailed(int code, String error) {
                super.onFailed(code, error);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer so it no longer updates states once the view model is cleared.
        countDownTimer.cancel();
    }
}
