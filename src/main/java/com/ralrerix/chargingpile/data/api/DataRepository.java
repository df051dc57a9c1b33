/*
 * Process-wide singleton that keeps the session state (token, cached user and first-install flag)
 * in memory, with a write-through copy in MMKV. It forwards each backend request by enqueueing the
 * ApiService call with the caller's BaseCallBack. The constructor loads the persisted values once,
 * and each setter updates the field and storage together. RetrofitHelper's interceptor reads
 * getToken on every request, and BaseCallBack calls logout on a 401. Results arrive asynchronously
 * through the callbacks; none of the forwarding methods return data.
 */
package com.ralrerix.chargingpile.data.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrerix.chargingpile.data.bean.AppUpdateBean;
import com.ralrerix.chargingpile.data.bean.ConfigInfo;
import com.ralrerix.chargingpile.data.bean.LoginInfo;
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class DataRepository {

    private final ApiService api;
    private static final String KEY_IS_FIRST = "isFirst";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private boolean isFirstInstall;
    private String token;
    private UserInfo userInfo;

    private static DataRepository mInstance;

    /**
     * Created lazily on first use under the class lock. MMKV must already be initialized by then,
     * because the constructor reads from it.
     */
    public static synchronized DataRepository instance() {
        if (mInstance == null) {
            mInstance = new DataRepository();
        }
        return mInstance;
    }

    private DataRepository() {
        // Building RetrofitHelper here does not call back into instance(), since its interceptor
        // reads the token only when a request runs.
        api = RetrofitHelper.getInstance().api();
        // Defaults to true, so a device with no stored flag counts as a first install until
        // changeFirstInstall persists false.
        isFirstInstall = MMKV.defaultMMKV().getBoolean(KEY_IS_FIRST, true);
        token = MMKV.defaultMMKV().getString(KEY_TOKEN, "");
        String userJson = MMKV.defaultMMKV().getString(KEY_USER, "");
        // With no stored user the read yields an empty string, and userInfo stays null until
        // setLocalUser is called.
        if (!TextUtils.isEmpty(userJson)) {
            userInfo = new Gson().fromJson(userJson, UserInfo.class);
        }

    }

    public boolean isFirstInstall() {
        return isFirstInstall;
    }

    public void changeFirstInstall() {
        isFirstInstall = false;
        MMKV.defaultMMKV().putBoolean(KEY_IS_FIRST, isFirstInstall);
    }

    public void setToken(String token) {
        this.token = token;
        MMKV.defaultMMKV().putString(KEY_TOKEN, token);
    }

    /**
     * Falls back to storage when the cached token is empty. After logout stores an empty string,
     * both stay empty and the interceptor sends no Authorization header.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = MMKV.defaultMMKV().getString(KEY_TOKEN, "");
        }
        return token;
    }

    public UserInfo getLocalUser() {
        return userInfo;
    }

    /**
     * A non-null user is stored as Gson JSON and posted on the "updateUser" LiveDataBus channel so
     * observers refresh. Null only removes the stored copy and posts nothing.
     */
    public void setLocalUser(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (this.userInfo != null) {
            MMKV.defaultMMKV().putString(KEY_USER, new Gson().toJson(this.userInfo));
            LiveDataBus.get().with("updateUser", UserInfo.class).postValue(this.userInfo);
        } else {
            MMKV.defaultMMKV().remove(KEY_USER);
        }
    }

    public void logout() {
        // Clearing depends on a current activity: if there is none, the user and token are left in
        // place.
        Activity activity = Utils.getCurrentActivity();
        if (activity != null) {
            setLocalUser(null);
            setToken("");
            // The login screen is started first, and then every activity except LoginActivity is
            // finished, so back navigation cannot return to screens of the old session.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            Utils.finishAllActivityExcept(LoginActivity.class);
        }
    }

    /**
     * Each forwarding method from here on hands its arguments to ApiService unchanged and enqueues
     * the call. Retrofit on Android delivers the callback on the main thread.
     */
    public void getSmsCode(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.getSmsCode(map).enqueue(callBack);
    }

    public void smsLogin(HashMap<String, Object> map, BaseCallBack<LoginInfo> callBack) {
        api.smsLogin(map).enqueue(callBack);
    }

    public void wxLogin(HashMap<String, Object> map, BaseCallBack<LoginInfo> callBack) {
        api.wxLogin(map).enqueue(callBack);
    }

    /**
     * 绑定手机号
     */
    public void bindMobile(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.bindMobile(map).enqueue(callBack);
    }

    public void getUserInfo(BaseCallBack<UserInfo> callBack) {
        api.getUserInfo().enqueue(callBack);
    }

    public void getConfig(BaseCallBack<ConfigInfo> callBack) {
        api.getConfig().enqueue(callBack);
    }

    public void getMyDeviceList(int type, BaseCallBack<JsonObject> callBack) {
        api.getMyDeviceList(type).enqueue(callBack);
    }

    public void createDevice(Map<String, Object> map, BaseCallBack<JsonElement> callBack) {
        api.createDevice(map).enqueue(callBack);
    }

    public void delDevice(HashMap<String, Object> map, BaseCallBack<String> callBack) {
        api.delDevice(map).enqueue(callBack);
    }

    public void updateDevice(HashMap<String, Object> map, BaseCallBack<String> callBack) {
        api.updateDeviceConfig(map).enqueue(callBack);
    }

    public void updateUser(HashMap<String, Object> map, BaseCallBack<String> callBack) {
        api.updateUser(map).enqueue(callBack);
    }

    public void logoff(HashMap<String, Object> map) {
        // Uses its own callback: a server success ends the local session through logout, while a
        // failure gets only the default log and toast.
        api.logoff(map).enqueue(new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                logout();
            }
        });
    }

    public void getShareList(BaseCallBack<JsonObject> callBack) {
        api.getShareList().enqueue(callBack);
    }

    public void addPerson(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.addPerson(map).enqueue(callBack);
    }

    public void getPerson(String mobile, BaseCallBack<ShareAccountInfo> callBack) {
        api.getPerson(mobile).enqueue(callBack);
    }

    public void editPerson(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.editPerson(map).enqueue(callBack);
    }

    public void delPerson(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.delPerson(map).enqueue(callBack);
    }

    public void addItemDevice(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.addItemDevice(map).enqueue(callBack);
    }

    public void delItemDevice(Map<String, Object> map, BaseCallBack<String> callBack) {
        api.delItemDevice(map).enqueue(callBack);
    }

    public void checkVersionInfo(BaseCallBack<AppUpdateBean> callBack) {
        api.checkVersionInfo().enqueue(callBack);
    }

    public void getRomPackage(String vendor, String product, String model, String version, BaseCallBack<JsonElement> callBack) {
        api.getRomPackage(vendor, product, model, version).enqueue(callBack);
    }

    public void submitFeedback(String content, BaseCallBack<String> callBack) {
        // The feedback text is wrapped in a one-entry body under the key "content".
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        api.submitFeedback(map).enqueue(callBack);
    }
}
