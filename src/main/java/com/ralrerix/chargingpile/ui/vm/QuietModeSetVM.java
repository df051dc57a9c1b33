/*
 * Builds Ocp protobuf requests for a charging device and sends each one either over BLE or over a
 * WebSocket, chosen by isBle. Every request method follows the same steps. It takes the next
 * sequence number from the CommonUtil counter shared across the app and writes it back. It then
 * attaches the token for the chosen transport and returns without waiting for a reply. The client
 * list State is filled in two ways: from a ClientsList reply through showBoundMobile, or from the
 * client picked in reqAddClient through addSAPClient, so addSAPClient depends on reqAddClient
 * having run first.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.text.TextUtils;

import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.CustomBleWriteCallback;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.clj.fastble.BleManager;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Objects;

public class QuietModeSetVM extends BaseViewModel {

    /**
     * When true, requests use the BLE auth token and are encrypted before the BLE write. When
     * false, they use the socket auth token and go to the WebSocket addressed by deviceNo, so
     * deviceNo must be set before any non-BLE request.
     */
    public boolean isBle = true;

    public String inputPwd = "";
    /**
     * These hold the seq of the last SET_ENV password request and the last SET_SETTING link-mode
     * request, and stay 0 until such a request is sent.
     */
    public int setPwdReq = 0;
    public int setLinkReq = 0;

    public final State<String> deviceNo = new State<>("");
    public final State<String> sapPwd = new State<>("");

    public final State<ArrayList<SAPClient>> list = new State<>(new ArrayList<>());

    public void reqSapPwd() {
        // The counter is read, incremented and stored back. For example, a counter of 7 gives this
        // request seq 8 and leaves the counter at 8.
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        // GET_ENV carries only the key "wifi_sap_pass" and no value, so the stored value arrives
        // in the device's reply rather than being returned here.
        Ocp.EnvParams envParams = Ocp.EnvParams.newBuilder().setKeyStr("wifi_sap_pass").build();

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.GET_ENV)
                .setSeq(seq)
                .setEnvParams(envParams);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            // On BLE the serialized bytes pass through encryptBleData before the write, with the
            // shared CustomBleWriteCallback. The WebSocket branch sends the plain protobuf bytes.
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    /**
     * 获取已绑定设备
     */
    public void reqAuthedClients() {
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.GET_AUTHED_CLIENTS)
                .setSeq(seq);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    public void setWifiPwd(String pwd) {
        // The typed password is kept in inputPwd. sapPwd is not updated here, even after sending.
        inputPwd = pwd;
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        setPwdReq = seq;
        // Unlike reqSapPwd, this carries both the key and the new value under the same
        // "wifi_sap_pass" key.
        Ocp.EnvParams envParams = Ocp.EnvParams.newBuilder()
                .setKeyStr("wifi_sap_pass")
                .setValStr(pwd)
                .build();

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.SET_ENV)
                .setSeq(seq)
                .setEnvParams(envParams);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    //获取设备设置
    public void reqSettingInfo() {
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.GET_SETTING)
                .setSeq(seq);
        if (isBle) {
            // Of the request methods, only this one logs which transport carries the request.
            UILog.w("请求token >>>> ble");
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            UILog.w("请求token >>>> socket");
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    public void reqSAPSet(Ocp.Setting setting) {
        //设置bit4
        int linkMode = setting.getLinkMode();
        // OR-ing with 0x10 sets bit 4 and leaves the other bits alone. For example, 0x03 becomes
        // 0x13, and 0x13 stays 0x13.
        linkMode = linkMode | 0x10;
        // Protobuf messages are immutable, so a copy is rebuilt from the passed setting with only
        // the link mode replaced. The caller's object is left unchanged.
        setting = Ocp.Setting.newBuilder(setting).setLinkMode(linkMode).build();

        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        setLinkReq = seq;
        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.SET_SETTING)
                .setSeq(seq)
                .setSetting(setting);

        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }


    public void showBoundMobile(Ocp.ClientsList clientList) {
        ArrayList<SAPClient> newList = new ArrayList<>();
        // A null or empty ClientsList leaves newList empty, so the State is cleared rather than
        // kept. Entries that are null or have an empty MAC are skipped.
        if (clientList != null && clientList.getClientInfoList().size() > 0) {
            for (Ocp.ClientInfo info : clientList.getClientInfoList()) {
                if (info != null && !TextUtils.isEmpty(info.getMac())) {
                    newList.add(SAPClient.copy(info));
                }
            }
        }
        // This replaces the whole list instead of merging, so clients missing from the reply
        // disappear from the UI.
        list.set(newList);
    }

    public void reqSAPClients() {
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.GET_SAP_CLIENTS)
                .setSeq(seq);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    /**
     * This is set by reqAddClient and read by addSAPClient. It stays null until the first add
     * request.
     */
    public SAPClient chooseMobile;

    public void reqAddClient(SAPClient mobile) {
        this.chooseMobile = mobile;
        // Only the MAC and client name are copied into the request. Any other SAPClient data is
        // not sent.
        Ocp.ClientInfo info = Ocp.ClientInfo.newBuilder().setMac(mobile.getMac()).setClientName(mobile.getClientName()).build();
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.AUP_AUTHED_CLIENT)
                .setSeq(seq)
                .setAuthClientInfo(info);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    public void addSAPClient() {
        if (chooseMobile != null) {
            ArrayList<SAPClient> newList = new ArrayList<>();
            // The list becomes a single entry holding the chosen client, and any previously shown
            // clients are dropped. With no prior reqAddClient, a failure toast is shown instead.
            newList.add(chooseMobile);
            list.set(newList);
        } else {
            XToastUtils.toast("绑定手机失败");
        }
    }

    public void reqDelClient(SAPClient mobile) {
        // Only a delete request is sent. Neither list nor chooseMobile is changed, so the UI keeps
        // the client until a new client list is applied.
        Ocp.ClientInfo info = Ocp.ClientInfo.newBuilder()
                .setMac(mobile.getMac())
                .setClientName(mobile.getClientName()).build();
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.DEL_AUTHED_CLIENT)
                .setSeq(seq)
                .setAuthClientInfo(info);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

    public void reqClearClients() {
        // Only the first listed client gets a delete request. An empty list sends nothing, and
        // requireNonNull throws if the State holds null.
        if (Objects.requireNonNull(list.get()).size() > 0) {
            reqDelClient(Objects.requireNonNull(list.get()).get(0));
        }
    }

    public void reqRestart() {
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);

        // The reboot request carries no payload beyond its action, seq and token.
        Ocp.ActionRequest.Builder reqBuilder = Ocp.ActionRequest.newBuilder()
                .setAction(Ocp.Action.REBOOT_DEVICE)
                .setSeq(seq);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
    }

}
