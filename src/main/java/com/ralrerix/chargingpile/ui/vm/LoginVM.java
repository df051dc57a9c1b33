/*
 * Drives the login page: SMS login with phone and code, WeChat login by openid, and the SMS code
 * request with a 60-second resend countdown. Both login paths store the returned access token in
 * DataRepository, then fetch the user profile and cache it. A profile with a mobile number posts
 * smsLoginResult; one without posts wxLoginResult so the page can ask for a number to be bound.
 * The SMS requests show loading first, and every callback dismisses it.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.LoginInfo;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.wxapi.WeChatInfo;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class LoginVM extends BaseViewModel {

    /**
     * Counts down 60 seconds in 1-second ticks, and the label shows whole seconds left: 42,700 ms
     * remaining gives "42秒".
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            codeText.set(time + "秒");
        }

        @Override
        public void onFinish() {
            // At the end the button is enabled again and the label changes to "发送验证码".
            codeClickable.set(true);
            codeText.set("发送验证码");
        }
    };

    public final State<String> loginPhone = new State<>("");
    public final State<String> verifyCode = new State<>("");

    public final State<String> codeText = new State<>("获取短信码");
    public final State<Boolean> isAgree = new State<>(false);
    public final State<Boolean> isWxLogin = new State<>(false);
    public final State<Boolean> codeClickable = new State<>(true);

    private final MutableResult<Boolean> smsLoginResult = new MutableResult<>();
    private final MutableResult<Boolean> wxLoginResult = new MutableResult<>();

    public Result<Boolean> getSmsLoginResult() {
        return smsLoginResult;
    }

    public Result<Boolean> getWxLoginResult() {
        return wxLoginResult;
    }

    /**
     * Checks run in this order and stop at the first failure: empty phone, length other than 11,
     * empty code, then the agreement box. The request is sent only if all pass.
     */
    public void smsLogin() {
        if (TextUtils.isEmpty(loginPhone.get())) {
            XToastUtils.toast("输入手机号");
            return;
        }
        if (Objects.requireNonNull(loginPhone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }

        if (TextUtils.isEmpty(verifyCode.get())) {
            XToastUtils.toast("请输入短信验证码");
            return;
        }

        if (Boolean.FALSE.equals(isAgree.get())) {
            XToastUtils.toast("请同意用户协议和隐私政策");
            return;
        }
        showLoading();

        HashMap<String, Object> args = new HashMap<>();
        args.put("mobile", loginPhone.get());
        args.put("captcha", verifyCode.get());
        DataRepository.instance().smsLogin(args, new BaseCallBack<LoginInfo>() {
            @Override
            protected void onSuccess(LoginInfo result) {
                dismissLoading();
                // The token is stored before getUserInfo is called, so the repository already
                // holds it when the profile request starts.
                DataRepository.instance().setToken(result.getAccessToken());
                getUserInfo();
            }

            @Override
            protected void onFailed(int code, String error) {
                super.onFailed(code, error);
                dismissLoading();
            }
        });
    }

    /**
     * Both login paths use this method, so a WeChat login whose profile has a mobile number also
     * ends on smsLoginResult.
     */
    private void getUserInfo() {
        DataRepository.instance().getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo result) {
                dismissLoading();
                UILog.w("登录 >>>>> 获取用户信息");
                // The profile is cached before either result is posted, whether or not it has a
                // mobile number.
                DataRepository.instance().setLocalUser(result);
                if (!TextUtils.isEmpty(result.getMobile())) {
                    XToastUtils.success("登录成功");
                    smsLoginResult.postValue(true);
                } else {
                    XToastUtils.toast("请绑定手机号");
                    wxLoginResult.postValue(true);
                }

            }

            @Override
            protected void onFailed(int code, String error) {
                super.onFailed(code, error);
                dismissLoading();
            }
        });
    }

    /**
     * Uses the same phone checks as smsLogin but skips the code and agreement checks, and sends
     * the number with event "mobilelogin".
     */
    public void getVerifyCode() {
        if (TextUtils.isEmpty(loginPhone.get())) {
            XToastUtils.toast("请输入手机号");
            return;
        }

        if (Objects.requireNonNull(loginPhone.get()).length() != 11) {
            XToastUtils.toast("手机号格式不对");
            return;
        }

        showLoading();
        HashMap<String, Object> args1 = new HashMap<>();
        args1.put("mobile", loginPhone.get());
        args1.put("event", "mobilelogin");
        DataRepository.instance().getSmsCode(args1, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                dismissLoading();
                XToastUtils.success("发送成功");
                // Only a successful send disables the button and starts the countdown; after a
                // failure the button stays usable.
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

    /**
     * Only the openid from the WeChat result is sent to the server.
     */
    public void wxLogin(WeChatInfo authResult) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("openid", authResult.getOpenid());
        DataRepository.instance().wxLogin(args, new BaseCallBack<LoginInfo>() {
            @Override
            protected void onSuccess(LoginInfo result) {
                dismissLoading();
                DataRepository.instance().setToken(result.getAccessToken());
                getUserInfo();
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
        // Cancelling keeps ticks from writing to the states after the view model is gone.
        countDownTimer.cancel();
    }
}
