/*
 * Backs the profile page: it exposes the cached user and the app's version name, renames the
 * account, and checks for app updates. A rename goes to the server first. Only when it succeeds is
 * the cached user changed, saved and broadcast on "EVENT_REFRESH_USER".
 */
package com.ralrerix.chargingpile.ui.vm;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.AppUpdateBean;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.Utils;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class MineVM extends BaseViewModel {

    /**
     * Taken from the local user cache when the view model is built.
     */
    public final State<UserInfo> userInfo = new State<>(DataRepository.instance().getLocalUser());

    public final State<String> version = new State<>(Utils.getVersionName());

    private final MutableResult<AppUpdateBean> versionInfoResult = new MutableResult<>();

    public Result<AppUpdateBean> getVersionInfoResult() {
        return versionInfoResult;
    }

    public void changeAccountName(String name) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("nickname", name);
        DataRepository.instance().updateUser(args, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                XToastUtils.success("修改成功");
                UserInfo userInfo1 = userInfo.get();
                // Sets the nickname on the object from userInfo.get() and saves it, throwing
                // NullPointerException if no cached user exists.
                Objects.requireNonNull(userInfo1).setNickname(name);
                DataRepository.instance().setLocalUser(userInfo1);
                LiveDataBus.get().with("EVENT_REFRESH_USER", UserInfo.class).postValue(userInfo1);
            }
        });
    }

    public void checkVersionInfo() {
        // The update info is passed on unchanged, and failures get BaseCallBack's default
        // onFailed.
        DataRepository.instance().checkVersionInfo(new BaseCallBack<AppUpdateBean>() {
            @Override
            protected void onSuccess(AppUpdateBean result) {
                versionInfoResult.postValue(result);
            }
        });
    }

}
