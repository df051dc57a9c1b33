/*
 * Backs a page that creates, edits and deletes a shared account and the devices shared with it.
 * Each time the page starts, the owner's devices are loaded into optionList for choosing.
 * shareList holds the account's shared devices followed by an add entry, and the id loops skip any
 * entry whose id is -1. A successful create or delete posts true to finishResult, and so does a
 * lookup that finds no account.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.utils.XToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EditShareAccountVM extends BaseViewModel {
    private final MutableResult<Boolean> finishResult = new MutableResult<>();

    public Result<Boolean> getFinishResult() {
        return finishResult;
    }

    public final State<List<ShareAccountInfo.ShareDevice>> shareList =
            new State<>(new ArrayList<>());

    /**
     * A plain list, not a State, so the page is not told when getDeviceList refills it.
     */
    public ArrayList<DeviceInfo> optionList = new ArrayList<>();

    public final State<String> nickName = new State<>("");

    public final State<String> phone = new State<>("");

    public final State<Boolean> isAdd = new State<>(true);

    public int id;

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // Runs on every start, so returning to the page reloads the option list.
        getDeviceList();
    }


    private void getDeviceList() {
        DataRepository.instance().getMyDeviceList(0, new BaseCallBack<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject t) {

                Gson gson = new Gson();
                JsonArray array = t.get("items").getAsJsonArray();
                Type type = new TypeToken<List<DeviceInfo>>() {
                }.getType();
                List<DeviceInfo> list = gson.fromJson(array, type);
                // The list is cleared and refilled in place, so a page holding this same list
                // object sees the new entries on its next read.
                optionList.clear();
                optionList.addAll(list);

            }
        });

    }

    /**
     * Looks the account up by the phone state. A null reply, or one without info, posts true to
     * finishResult instead of filling the form. Otherwise the form takes the server's phone and
     * name, and shareList becomes the returned devices followed by the add entry.
     */
    public void getShareAccount() {

        DataRepository.instance().getPerson(phone.get(), new BaseCallBack<ShareAccountInfo>() {
            @Override
            protected void onSuccess(ShareAccountInfo t) {

                if (t == null || t.getInfo() == null) {
                    finishResult.postValue(true);
                    return;
                }
                phone.set(t.getInfo().getPhone());
                nickName.set(t.getInfo().getName());
                // Copied into a new list so that adding the add entry does not change the returned
                // device list.
                List<ShareAccountInfo.ShareDevice> newList = new ArrayList<>(t.getDevice());
                //最后加上加号添加设备
                newList.add(ShareAccountInfo.ShareDevice.generateAddDevice());
                shareList.set(newList);
            }
        });


    }

    /**
     * Both fields must be non-empty and at least one device must have an id other than -1. The ids
     * become a comma-separated list: devices 5 and 8 give "5,8,", and the last comma is removed
     * before the list is sent as device_id, leaving "5,8".
     */
    public void addShareAccount() {

        if (TextUtils.isEmpty(nickName.get())) {
            XToastUtils.toast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(phone.get())) {
            XToastUtils.toast("请输入手机号码");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ShareAccountInfo.ShareDevice item : Objects.requireNonNull(shareList.get())) {
            if (item.getPoilId() == -1) {
                continue;
            }
            ids.append(item.getPoilId());
            ids.append(",");
        }
        // An empty builder means every entry had id -1, so deleteCharAt below is never reached
        // with a length of 0.
        if (TextUtils.isEmpty(ids.toString())) {
            XToastUtils.toast("请添加设备");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("name", nickName.get());
        map.put("device_id", ids.deleteCharAt(ids.length() - 1));
        DataRepository.instance().addPerson(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                XToastUtils.toast("创建成功");
                finishResult.postValue(true);
            }
        });
    }

    /**
     * Sends the phone, the name and the stored id. No checks run, and success shows nothing.
     */
    public void editShareAccount() {

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("name", nickName.get());
        map.put("id", id);
        DataRepository.instance().editPerson(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
            }
        });
    }

    /**
     * The account is identified by phone alone. Success shows a toast and posts true to
     * finishResult.
     */
    public void delShareAccount() {

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        DataRepository.instance().delPerson(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                XToastUtils.toast("删除成功");
                finishResult.postValue(true);
            }
        });
    }


    /**
     * Uses the same checks and id list as addShareAccount, but sends the list as ids to
     * addItemDevice. On success the account is reloaded so shareList matches the server.
     */
    public void addShareDevice() {

        if (TextUtils.isEmpty(nickName.get())) {
            XToastUtils.toast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(phone.get())) {
            XToastUtils.toast("请输入手机号码");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ShareAccountInfo.ShareDevice item : Objects.requireNonNull(shareList.get())) {
            if (item.getPoilId() == -1) {
                continue;
            }
            ids.append(item.getPoilId());
            ids.append(",");
        }
        if (TextUtils.isEmpty(ids.toString())) {
            XToastUtils.toast("请添加设备");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("name", nickName.get());
        map.put("ids", ids.deleteCharAt(ids.length() - 1));
        DataRepository.instance().addItemDevice(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                getShareAccount();
            }
        });
    }

    /**
     * Removes one device by its id from the account at phone, then reloads the account the same
     * way addShareDevice does.
     */
    public void delShareDevice(int deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("device_id", deviceId);
        DataRepository.instance().delItemDevice(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                XToastUtils.toast("删除设备成功");
                getShareAccount();
            }
        });
    }


    /**
     * Resets shareList to just the add entry, which is the starting state for a new account.
     */
    public void getShareList() {
        List<ShareAccountInfo.ShareDevice> newList = new ArrayList<>();

        newList.add(ShareAccountInfo.ShareDevice.generateAddDevice());

        shareList.set(newList);


    }

}
