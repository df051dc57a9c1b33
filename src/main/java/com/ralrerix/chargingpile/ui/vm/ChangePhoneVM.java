/*
 * Drives the change-phone page. It shows the stored mobile number, requests an SMS code for a new
 * number with a 60-second resend countdown, and submits the new number with the code. After
 * success it reloads the profile, saves it as the local user, posts it on the EVENT_REFRESH_USER
 * bus channel and posts true to submitResult. The timer shares the codeText and codeClickable
 * states with the button and is cancelled in onCleared.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ChangePhoneVM extends BaseViewModel {

    /**
     * Ticks every second for 60 s, and codeText shows the whole seconds left, e.g. 9999 ms becomes
     * 9. On finish the button is clickable again and its label returns to its starting text.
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
            codeText.set("获取短信码");
        }
    };

    /**
     * Read once, at construction, from the stored local user. A successful change here does not
     * update it.
     */
    public final State<String> oldPhone =
            new State<>(DataRepository.instance().getLocalUser().getMobile());

    public final State<String> newPhone = new State<>("");

    public final State<String> verifyCode = new State<>("");

    public final State<String> codeText = new State<>("获取短信码");

    public final State<Boolean> codeClickable = new State<>(true);

    private final MutableResult<Boolean> submitResult = new MutableResult<>();

    public Result<Boolean> getSubmitResult() {
        return submitResult;
    }


    /**
     * Sends the same bindMobile request used for binding, with the new number and the code. The
     * checks run first, and any failure returns before the loading state appears.
     */
    public void toChangePhone() {

        if (TextUtils.isEmpty(newPhone.get())) {
            XToastUtils.toast("输入手机号");
            return;
        }
        if (Objects.requireNonNull(newPhone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            XToastUtils.toast("请输入短信验证码");
            return;
        }

        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", newPhone.get());
        map.put("captcha", verifyCode.get());

        DataRepository.instance().bindMobile(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                dismissLoading();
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
     * submitResult is posted only after the profile fetch succeeds. If the fetch fails, nothing is
     * posted.
     */
    private void getUserInfo() {
        DataRepository.instance().getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo t) {
                dismissLoading();
                UILog.w("变更手机号 >>>>> 获取用户信息");
                DataRepository.instance().setLocalUser(t);

                XToastUtils.success("变更成功");

                // Observers of this bus channel receive the new profile without having to read the
                // repository.
                LiveDataBus.get().with("EVENT_REFRESH_USER", UserInfo.class).postValue(t);

                submitResult.postValue(true);
            }
        });

    }


    /**
     * Only a successful send disables the button and starts the countdown; a failed send leaves
     * the button clickable.
     */
    public void getVerifyCode() {
        if (TextUtils.isEmpty(newPhone.get())) {
            XToastUtils.toast("请输入手机号");
            return;
        }
        if (Objects.requireNonNull(newPhone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", newPhone.get());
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
