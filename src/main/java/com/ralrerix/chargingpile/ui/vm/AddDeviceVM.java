/*
 * Holds the add-device form and sends it through the repository's createDevice call. confirm()
 * checks the device number and the name, fills in a default icon, builds the request map and
 * reports the outcome through saveResult, which the page observes.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.text.TextUtils;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.google.gson.JsonElement;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddDeviceVM extends BaseViewModel {
    /**
     * Icon option the user chose. 0 means none was chosen, and confirm() replaces it with 1 before
     * sending.
     */
    public int deviceImg = 0;
    public final State<String> deviceNumber = new State<>("");
    public String deviceName;
    public String deviceMac;

    private final MutableResult<Boolean> saveResult = new MutableResult<>();

    public Result<Boolean> getSaveResult() {
        return saveResult;
    }

    public void confirm() {
        if (TextUtils.isEmpty(deviceNumber.get())) {
            XToastUtils.toast("请输入设备号");
            return;
        }
        if (TextUtils.isEmpty(deviceName)) {
            XToastUtils.toast("请输入设备名称");
            return;
        }
        // An unchosen icon (0) is sent as option 1, so the request never carries 0. The field
        // itself keeps the new value afterwards.
        if (deviceImg == 0) {
            deviceImg = 1;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("card", deviceNumber.get());
        map.put("name", deviceName);
        map.put("icon", deviceImg);
        // deviceMac is put as it is, so a null MAC goes into the HashMap as a null value.
        map.put("mac", deviceMac);


        // Both callbacks post to saveResult: true on success, and false after the base failure
        // handling has run.
        DataRepository.instance().createDevice(map, new BaseCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement t) {
                saveResult.postValue(true);
            }

            @Override
            protected void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                saveResult.postValue(false);
            }
        });


    }


}
