/*
 * Backs the home screen: it loads the user's device list, marks the entry that matches the
 * connected BLE device, deletes devices, and runs device authentication. reqAuth sends an
 * AUTH_DEVICE request over BLE or over the WebSocket. analyseBleData collects BLE notification
 * chunks in lastData until a chunk ends with 23, then parses the frame and stores the returned key
 * and tokens in CommonUtil. The result is posted on the "authDevice" LiveDataBus channel. Chunks
 * have to be passed to analyseBleData in arrival order, or the frame is rebuilt wrong.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.data.event.AuthEvent;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.CustomBleWriteCallback;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import org.xxtea.XXTEA;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class HomeVM extends BaseViewModel {

    /**
     * After every getDeviceList reply, success or failure, autoRefresh goes false and finishState
     * goes true.
     */
    public final State<Boolean> autoRefresh = new State<>(false);
    public final State<Boolean> finishState = new State<>(false);

    /**
     * delDevice filters this list, but getDeviceList delivers its lists through listResult and
     * does not update this state.
     */
    public final State<List<DeviceInfo>> list = new State<>(new ArrayList<>());
    public final State<Boolean> enableEdit = new State<>(false);

    /**
     * Read once from the locally cached user when the view model is built; reqAuth takes the uid
     * from it and throws NullPointerException if it is null.
     */
    public final State<UserInfo> userInfo = new State<>(DataRepository.instance().getLocalUser());


    /**
     * Bytes of the BLE frame gathered so far. Each chunk is appended, and the buffer is emptied
     * after a chunk ending in 23 has been handled, and again in onResume.
     */
    public byte[] lastData = new byte[0];
    public boolean bleAuth = true;
    public boolean socketAuth = true;
    public boolean bleConnect = true;
    public boolean socketConnect = true;


    public DeviceInfo selectedDevice;

    public long lastClickTime = 0;

    /**
     * Carries each newly built device list to observers, who see it read-only through
     * getListResult.
     */
    private final MutableResult<List<DeviceInfo>> listResult = new MutableResult<>();

    public Result<List<DeviceInfo>> getListResult() {
        return listResult;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        UILog.w("HomeVM  onResume >>>>>>> ");
        // Each resume fetches the list again and drops any half-received BLE frame, so chunks from
        // before the pause are not joined with new ones.
        getDeviceList();
        lastData = new byte[0];

    }

    public void getDeviceList() {
        DataRepository.instance().getMyDeviceList(1, new BaseCallBack<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject result) {
                autoRefresh.set(false);
                finishState.set(true);
                Gson gson = new Gson();
                // Turns the reply's "items" array into DeviceInfo objects; if "items" is missing,
                // Gson's get returns null and getAsJsonArray throws.
                List<DeviceInfo> newList = gson.fromJson(result.get("items").getAsJsonArray()
                        , new TypeToken<List<DeviceInfo>>() {
                        }.getType());

                // The entry from DeviceInfo.generateAddDevice() is always appended last, so even
                // an empty reply gives a one-element list.
                newList.add(DeviceInfo.generateAddDevice());

                //当前连接的蓝牙设备名去掉前缀后与设备编号一致时标记为蓝牙设备
                for (DeviceInfo info : newList) {
                    // Example: a connected device named "opencp_A12" becomes "A12" after the
                    // replace and flags the item whose number is "A12". With no connected device,
                    // or one without a name, nothing is flagged.
                    BleDevice bleDevice = BleManager.getInstance().getBleDevice();
                    if(bleDevice != null && !TextUtils.isEmpty(bleDevice.getName())
                        &&TextUtils.equals(bleDevice.getName().replace("opencp_",""),info.getNumber())){
                        info.setBle(true);
                    }
                }

                listResult.postValue(newList);

            }

            @Override
            protected void onFailed(int code, String error) {
                super.onFailed(code, error);
                autoRefresh.set(false);
                finishState.set(true);
            }
        });
    }

    /**
     * The server delete comes first, and the local list changes only after a successful reply; a
     * failure gets BaseCallBack's default handling.
     */
    public void delDevice(int id) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("device_id", id);
        DataRepository.instance().delDevice(args, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                XToastUtils.success("删除成功");
                List<DeviceInfo> oldList = list.get();
                // Works on a copy so the state gets a new list object; throws if list holds null.
                List<DeviceInfo> newList = new ArrayList<>(Objects.requireNonNull(oldList));
                Iterator<DeviceInfo> iter = newList.iterator();
                // Removes every entry with the given id, not just the first, and uses the iterator
                // so removal during the walk is allowed.
                while (iter.hasNext()) {
                    DeviceInfo next = iter.next();
                    if (next.getId() == id) {
                        iter.remove();
                    }
                }

                list.set(newList);
            }
        });
    }

    /**
     * 发送认证数据
     */
    public void reqAuth(String deviceNumber, boolean byBle) {
        // The uid is the cached user's id as text. The BLE name is "opencp_" plus the device
        // number, the same prefix getDeviceList strips when matching.
        Ocp.AuthDevice authDeviceReq = Ocp.AuthDevice.newBuilder()
                .setKeyStr("")
                .setUid(String.valueOf(Objects.requireNonNull(userInfo.get()).getId()))
                .setBleName("opencp_" + deviceNumber).build();
        // The sequence counter is shared through CommonUtil: if it holds 4, this request carries
        // seq 5 and the counter becomes 5.
        int req = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(req);
        Ocp.ActionRequest request = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.AUTH_DEVICE)
                .setSeq(req)
                .setToken("")
                .setAuthDevice(authDeviceReq)
                .build();
        // Over BLE the end marker is appended before writing. Over the socket the raw bytes are
        // sent, with deviceNumber passed as the target.
        if (byBle) {
            BleManager.getInstance().write(CommonUtil.addEndByte(request.toByteArray()), false, new CustomBleWriteCallback());
        } else {
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNumber);
        }

    }

    /**
     * Rebuilds a reply from BLE notification chunks: each chunk is appended to lastData, and only
     * a chunk whose last byte is 23 starts parsing of everything gathered; null input is ignored.
     */
    public void analyseBleData(byte[] data){
        if (data == null) {
            return;
        }

        UILog.w("通知回调 onCharacteristicChanged: 长度 " + data.length);
        //判断末尾值是否是 23
        int end = data[data.length - 1];
        UILog.w("回调 onCharacteristicChanged: 末尾 " + end);
        lastData = CommonUtil.byteMerger(lastData, data);
        if (end == 23) {

            try {
                // The chunks gathered so far make the frame; only its trailing 23 is stripped.
                byte[] resultData = CommonUtil.removeEndByte(lastData);
                // Frames whose first byte is 0x22, and empty ones, are not parsed as ActionResp here.
                if (resultData.length > 0 && resultData[0] != (byte) 0x22) {
                    //ActionResp req数据
                    Ocp.ActionResp actionResp = Ocp.ActionResp.parseFrom(resultData);
                    // All four fields are logged, but only the action and the errno decide what
                    // happens next.
                    int req = actionResp.getAckSeq();
                    int error = actionResp.getErrno().getNumber();
                    String errorStr = actionResp.getError();
                    int action = actionResp.getAckAction().getNumber();

                    UILog.w("通知回调 ActionResp: ackAction " + action);
                    UILog.w("通知回调 ActionResp: req " + req);
                    UILog.w("通知回调 ActionResp: error " + error);
                    UILog.w("通知回调 ActionResp: errorStr " + errorStr);

                    if (Ocp.Action.AUTH_DEVICE.getNumber() == action) {//请求认证
                        UILog.w("通知回调 ActionResp: ackAction  >>> 认证请求");
                        // Success needs errno 0 and no stored BLE SCM token. Once a token is held,
                        // even an error-free reply posts the failure event.
                        if (error == 0 && TextUtils.isEmpty(CommonUtil.getInstance().getBleScmToken())) {
                            // This size is used only for the log line below.
                            int length = actionResp.getAuthDeviceRes().getSerializedSize();
                            String key = actionResp.getAuthDeviceRes().getKey();
                            String token = actionResp.getAuthDeviceRes().getToken();
                            // The SCM token is the Base64 token decrypted with XXTEA under the
                            // returned key.
                            String scmToken = XXTEA.decryptBase64StringToString(token, key);

                            // Key, raw token and decrypted token are all stored in CommonUtil
                            // before the success event is posted, so listeners that read
                            // CommonUtil can find them.
                            CommonUtil.getInstance().setBleAuthKey(key);
                            CommonUtil.getInstance().setBleAuthToken(token);
                            CommonUtil.getInstance().setBleScmToken(scmToken);

                            UILog.w("通知回调 ActionResp: authDeviceRes " + length);
                            LiveDataBus.get().with("authDevice", AuthEvent.class)
                                    .postValue(new AuthEvent(0, true, "认证成功"));
                        } else {
                            LiveDataBus.get().with("authDevice", AuthEvent.class)
                                    .postValue(new AuthEvent(0, false, "认证失败"));
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A frame that fails to parse is only logged, and no auth event is posted for it.
                UILog.w("通知回调 ActionResp: " + e);
            }

            // This reset runs after both a parse and a parse failure, so the next chunk starts a
            // new frame.
            lastData = new byte[0];
        }
    }
}
