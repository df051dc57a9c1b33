/*
 * Reassembles notification chunks from the charging pile's BLE characteristic into one packet,
 * decodes it and republishes the result on event buses. Each chunk is merged into the shared
 * lastData buffer, and when a chunk ends in byte 23 the whole buffer goes to analyseBleData, which
 * clears it afterwards. Packets starting with 33 ('!') are base64 text encrypted with XXTEA under
 * the stored SCM token; they carry an ActionResp that is routed by its ack action to a named
 * LiveDataBus or LiveEventBus channel. Other packets, except those starting with 34, are parsed as
 * a plain ActionResp, and only the AUTH_DEVICE reply is handled there. That reply derives and
 * stores the SCM token, so authentication has to succeed before any encrypted reply can be
 * decoded.
 */
package com.ralrerix.chargingpile.ocp;

import android.text.TextUtils;

import com.ralrerix.chargingpile.data.event.AuthEvent;
import org.xxtea.XXTEA;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;

public class CustomBleNotifyCallback extends BleNotifyCallback {
    /**
     * Bytes received since the last complete packet. Chunks carry over between notifications until
     * a terminating chunk arrives, and the buffer is reset to empty once a packet has been
     * analysed or its decryption came back empty.
     */
    private byte[] lastData = new byte[0];

    @Override
    public void onNotifySuccess() {
        UILog.w("通知回调 onNotifySuccess");
        // Observers of notifyEvent learn that notifications are active; a failure to enable them
        // is only logged and posts nothing.
        LiveDataBus.get().with("notifyEvent", Boolean.class).postValue(true);
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        UILog.e("通知回调 onNotifyFailure: " + exception);
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // A null chunk is ignored and leaves the buffered bytes untouched.
        if (data == null) return;
        UILog.w("通知回调 onCharacteristicChanged: 长度 " + data.length);

        byte endByte = data[data.length - 1];
        UILog.w("回调 onCharacteristicChanged: 末尾 " + endByte);

        // The chunk is merged before the end check, so the terminating chunk's own bytes are part
        // of the buffer that analyseBleData receives.
        lastData = CommonUtil.byteMerger(lastData, data);

        // 23 marks the end of a packet
        if (endByte == 23) {
            // The buffer is passed as it is; analyseBleData itself resets lastData when it
            // finishes.
            analyseBleData(lastData);
        }
    }

    /**
     * Decodes one assembled packet. The first byte of the buffer returned by
     * CommonUtil.removeEndByte selects the path: 33 for the encrypted base64 form, and any value
     * other than 34 for a plain protobuf ActionResp. A leading 34 matches neither branch, so
     * nothing is done. Protobuf parse errors are logged and swallowed.
     */
    private void analyseBleData(byte[] bleData) {
        try {
            byte[] result = CommonUtil.removeEndByte(bleData);
            if (result[0] == 33) {  //返回的是base64Str加密后组包数据
                String base64Str = new String(result);
                UILog.w("通知回调 base64Str:  " + base64Str);
                // Byte 33 is the ASCII '!', so this drops the leading marker together with any
                // other '!' in the text, leaving only the base64 payload for XXTEA.
                String transStr = base64Str.replace("!", "");
                UILog.w("通知回调 newBase64:  " + transStr);
                // Without the SCM token stored by the AUTH_DEVICE branch the packet cannot be
                // decrypted, so it is only logged and dropped; lastData is still cleared at the
                // end of the method.
                if (TextUtils.isEmpty(CommonUtil.getInstance().getBleScmToken())) {
                    UILog.e("通知回调 scmToken:  空！空！空！");
                } else {
                    byte[] decodeByte;
                    try {
                        // The SCM token is the XXTEA key. Any exception from decoding or
                        // decryption is logged and treated the same as an empty result.
                        decodeByte = XXTEA.decryptBase64String(transStr, CommonUtil.getInstance().getBleScmToken());
                    } catch (Exception e) {
                        decodeByte = new byte[0];
                        UILog.e("通知回调 解析数据 >> :  " + e);
                    }

                    // A null or empty decryption discards the packet. lastData is cleared here
                    // because this early return skips the reset at the end of the method.
                    if (decodeByte == null || decodeByte.length == 0) {
                        lastData = new byte[0];
                        return;
                    }
                    // Bytes that are not a valid ActionResp throw here and are caught at the
                    // bottom of the method.
                    Ocp.ActionResp actionResp = Ocp.ActionResp.parseFrom(decodeByte);
                    int req = actionResp.getAckSeq();
                    // Errno and ack action are read as raw numbers, so values the enums do not
                    // know still compare cleanly against getNumber() below.
                    int error = actionResp.getErrnoValue();
                    String errorStr = actionResp.getError();
                    int ackAction = actionResp.getAckActionValue();
                    UILog.w("通知回调 ActionResp: ackAction " + ackAction);
                    UILog.w("通知回调 ActionResp: req " + req);
                    UILog.w("通知回调 ActionResp: error " + error);
                    UILog.w("通知回调 ActionResp: errorStr " + errorStr);


                    // Each ack action posts to its own channel. Some branches post the whole
                    // ActionResp whatever the errno and leave the check to the observer. Others
                    // post true/false, a payload or null depending on errno. A few post only on
                    // success, so observers of those channels hear nothing when the request fails.
                    if (Ocp.Action.QUERY_CONNECTER_INFO.getNumber() == ackAction) {
                        UILog.w("通知回调 ActionResp: ackAction  >>> 查询枪信息");
                        UILog.w("通知回调 ActionResp: QUERY_CONNECTER_INFO  >>> " + new Gson().toJson(actionResp.getConnectorInfo()));
                        LiveDataBus.get().with("connectorInfo", Ocp.ActionResp.class).postValue(actionResp);
                    } else if (Ocp.Action.SYNC_TIME.getNumber() == ackAction) {
                        //8
                        UILog.w("通知回调 ActionResp: ackAction  >>> 同步时间 ");
                        // On failure 0 is posted instead of a Unix time, so syncTime observers
                        // must read 0 as the failure signal.
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: SYNC_TIME  >>> " + new Gson().toJson(actionResp.getUnixTime()));
                            LiveDataBus.get().with("syncTime", Integer.class).postValue(actionResp.getUnixTime());
                        } else {
                            UILog.w("通知回调 ActionResp: SYNC_TIME  >>> 失败");
                            LiveDataBus.get().with("syncTime", Integer.class).postValue(0);
                        }
                    } else if (Ocp.Action.GET_SETTING.getNumber() == ackAction) {
                        //4
                        UILog.w("通知回调 ActionResp: ackAction  >>> 查询当前设置信息");
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: GET_SETTING  >>> " + new Gson().toJson(actionResp.getSetting()));
                            // The Setting message is posted on success and null on failure.
                            LiveDataBus.get().with("settingInfo", Ocp.Setting.class).postValue(actionResp.getSetting());
                        } else {
                            UILog.w("通知回调 ActionResp: GET_SETTING  >>> 失败");
                            LiveDataBus.get().with("settingInfo", Ocp.Setting.class).postValue(null);
                        }
                    } else if (Ocp.Action.GET_ENV.getNumber() == ackAction) {
                        //29
                        UILog.w("通知回调 ActionResp: ackAction  >>> 查询当前环境变量");
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: GET_ENV  >>> " + new Gson().toJson(actionResp.getEnvParams()));
                            // The EnvParams message is posted on success and null on failure.
                            LiveDataBus.get().with("envParams", Ocp.EnvParams.class).postValue(actionResp.getEnvParams());
                        } else {
                            UILog.w("通知回调 ActionResp: GET_ENV  >>> 失败");
                            LiveDataBus.get().with("envParams", Ocp.EnvParams.class).postValue(null);
                        }
                    } else if (Ocp.Action.SET_ENV.getNumber() == ackAction) {
                        //16
                        UILog.w("通知回调 ActionResp: ackAction  >>> 设置环境变量");
                        // The full response is posted regardless of errno, so observers read errno
                        // and the error text themselves; SET_SETTING below does the same.
                        LiveDataBus.get().with("setEnv", Ocp.ActionResp.class).postValue(actionResp);
                    } else if (Ocp.Action.SUB_ORDER_LIST.getNumber() == ackAction) {
                        //6
                        UILog.w("通知回调 ActionResp: ackAction  >>> 订阅订单列表结果");
                        // Only a failed subscription is reported; a successful one posts nothing
                        // on subOrderList.
                        if (error != 0) {
                            LiveDataBus.get().with("subOrderList", Boolean.class).postValue(false);
                        }
                    } else if (Ocp.Action.PUSH_ORDER_SUMMARY.getNumber() == ackAction) {
                        if (error == 0) {
                            //14
                            UILog.w("通知回调 ActionResp: ackAction  >>> 推送订单简息");
                            UILog.w("通知回调 ActionResp: PUSH_ORDER_SUMMARY  >>> " + new Gson().toJson(actionResp.getOrderSummary()));

                            // Unlike the other channels, this one goes through LiveEventBus and
                            // carries a JSON string, so subscribers get text rather than the
                            // protobuf object.
                            LiveEventBus.get("pushOrderSummary").post(new Gson().toJson(actionResp.getOrderSummary()));
                        }
                    } else if (Ocp.Action.GET_ORDER_DETAIL.getNumber() == ackAction) {
                        //7
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 订单详情");
                            // A failed order-detail reply posts nothing on getOrderDetail.
                            LiveDataBus.get().with("getOrderDetail", Ocp.OrderDetail.class).postValue(actionResp.getOrderDetail());
                        }
                    } else if (Ocp.Action.START_RECHARGE.getNumber() == ackAction) {
                        //1
                        UILog.w("通知回调 ActionResp: ackAction  >>> 开始充电结果");
                        UILog.w("通知回调 ActionResp: START_RECHARGE  >>> " + new Gson().toJson(actionResp.getRechargeRes()));
                        // Only the outcome is posted; the RechargeRes payload is just logged.
                        if (error == 0) {
                            LiveDataBus.get().with("rechargeStart", Boolean.class).postValue(true);
                        } else {
                            LiveDataBus.get().with("rechargeStart", Boolean.class).postValue(false);
                        }
                    } else if (Ocp.Action.RECHARGE_NOW.getNumber() == ackAction) {
                        //22
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 立即充电结果");
                            UILog.w("通知回调 ActionResp: RECHARGE_NOW  >>> " + new Gson().toJson(actionResp.getRechargeRes()));
                            // Here the RechargeRes itself is posted, and only when errno is 0.
                            LiveDataBus.get().with("rechargeNow", Ocp.RechargeRes.class).postValue(actionResp.getRechargeRes());
                        }
                    } else if (Ocp.Action.STOP_RECHARGE.getNumber() == ackAction) {
                        //2
                        UILog.w("通知回调 ActionResp: ackAction  >>> 停止充电结果");
                        if (error == 0) {
                            LiveDataBus.get().with("rechargeStop", Boolean.class).postValue(true);
                        } else {
                            LiveDataBus.get().with("rechargeStop", Boolean.class).postValue(false);
                        }
                    } else if (Ocp.Action.PING.getNumber() == ackAction) {
                        //27
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> ping >>");
                            LiveDataBus.get().with("ping", Boolean.class).postValue(true);
                        }
                    } else if (Ocp.Action.PONG.getNumber() == ackAction) {
                        //28
                        if (error == 0) {
                            // A PONG reply is only logged and posts nothing.
                            UILog.w("通知回调 ActionResp: ackAction  >>> Pong >>");
                        }
                    } else if (Ocp.Action.GET_AUTHED_CLIENTS.getNumber() == ackAction) {
                        //33
                        if (error == 0) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 获取当前认证的客户端列表 >>");
                            // The presence check separates an absent list from an empty one: an
                            // absent list posts null. A nonzero errno posts nothing at all.
                            if (actionResp.hasAuthedClientsList()) {
                                LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).postValue(actionResp.getAuthedClientsList());
                            } else {
                                LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).postValue(null);
                            }

                        }
                    } else if (Ocp.Action.GET_SAP_CLIENTS.getNumber() == ackAction) {
                        //32
                        UILog.w("通知回调 ActionResp: ackAction  >>> 获取SAP连接的客户端列表 >>");
                        if (error == 0) {
                            // Unlike the authed list, the SAP list is posted without a presence
                            // check, so a missing field yields the protobuf default instance
                            // rather than null.
                            LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).postValue(actionResp.getSapClientsList());
                        } else {
                            LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).postValue(null);
                        }
                    } else if (Ocp.Action.AUP_AUTHED_CLIENT.getNumber() == ackAction) {
                        //34
                        UILog.w("通知回调 ActionResp: ackAction  >>> 添加或者更新认证客户端 >>");
                        if (error == 0) {
                            LiveDataBus.get().with("addClient", Boolean.class).postValue(true);
                        } else {
                            LiveDataBus.get().with("addClient", Boolean.class).postValue(false);
                        }
                    } else if (Ocp.Action.DEL_AUTHED_CLIENT.getNumber() == ackAction) {
                        //35
                        UILog.w("通知回调 ActionResp: ackAction  >>> 删除认证客户端 >>");
                        if (error == 0) {
                            LiveDataBus.get().with("delClient", Boolean.class).postValue(true);
                        } else {
                            LiveDataBus.get().with("delClient", Boolean.class).postValue(false);
                        }
                    } else if (Ocp.Action.SET_SETTING.getNumber() == ackAction) {
                        //5
                        UILog.w("通知回调 ActionResp: ackAction  >>> 保存设置参数 >>");
                        LiveDataBus.get().with("setSetting", Ocp.ActionResp.class).postValue(actionResp);
                    } else if (Ocp.Action.REBOOT_DEVICE.getNumber() == ackAction) {
                        //9
                        UILog.w("通知回调 ActionResp: ackAction  >>> 重启设备 >>");
                        if (error == 0) {
                            LiveDataBus.get().with("rebootDevice", Boolean.class).postValue(true);
                        } else {
                            LiveDataBus.get().with("rebootDevice", Boolean.class).postValue(false);
                        }
                    } else if (Ocp.Action.QUERY_LINK_INFO.getNumber() == ackAction) {
                        //36
                        UILog.w("通知回调 ActionResp: ackAction  >>> 获取网络连接信息 >>");
                        UILog.w("通知回调 ActionResp: QUERY_LINK_INFO  >>> " + new Gson().toJson(actionResp.getLinkInfo()));
                        // QUERY_LINK_INFO and QUERY_ROM_INFO post the whole response, errno
                        // included, and their payloads are only logged here.
                        LiveDataBus.get().with("linkInfo", Ocp.ActionResp.class).postValue(actionResp);
                    } else if (Ocp.Action.QUERY_ROM_INFO.getNumber() == ackAction) {
                        //12
                        UILog.w("通知回调 ActionResp: ackAction  >>> 查询当前固件信息 >>");
                        UILog.w("通知回调 ActionResp: QUERY_ROM_INFO  >>> " + new Gson().toJson(actionResp.getRomInfo()));
                        LiveDataBus.get().with("romInfo", Ocp.ActionResp.class).postValue(actionResp);
                    } else if (Ocp.Action.UPLOAD_ROM.getNumber() == ackAction) {
                        //13
                        UILog.w("通知回调 ActionResp: ackAction  >>> 上传rom⽂件 >>");
                        if (error == 0) {
                            LiveDataBus.get().with("uploadRom", Boolean.class).postValue(true);
                        } else {
                            LiveDataBus.get().with("uploadRom", Boolean.class).postValue(false);
                        }
                    }
                }
            } else if (result[0] != 34) {      //返回的是普通字节组包数据
                // Plain packets are parsed directly as protobuf bytes with no decryption step.
                Ocp.ActionResp actionResp = Ocp.ActionResp.parseFrom(result);
                int req = actionResp.getAckSeq();
                int error = actionResp.getErrno().getNumber();
                String errorStr = actionResp.getError();
                int ackAction = actionResp.getAckAction().getNumber();
                UILog.w("通知回调 ActionResp: ackAction " + ackAction);
                UILog.w("通知回调 ActionResp: req " + req);
                UILog.w("通知回调 ActionResp: error " + error);
                UILog.w("通知回调 ActionResp: errorStr " + errorStr);
                // Only the authentication reply is acted on in this unencrypted path; any other
                // ack action is logged and ignored.
                if (Ocp.Action.AUTH_DEVICE.getNumber() == ackAction) {
                    UILog.w("通知回调 ActionResp: ackAction  >>> 认证请求");
                    // The reply is accepted only while no SCM token is stored. A repeated
                    // authentication with a token already in place is therefore reported on
                    // authDevice as a failure, even when errno is 0.
                    if (error == 0 && TextUtils.isEmpty(CommonUtil.getInstance().getBleScmToken())) {
                        int authDeviceResSize = actionResp.getAuthDeviceRes().getSerializedSize();
                        String authDeviceResKey = actionResp.getAuthDeviceRes().getKey();
                        String authDeviceResToken = actionResp.getAuthDeviceRes().getToken();
                        // The device's token is itself XXTEA-encrypted base64, keyed by the
                        // returned key. Its plaintext becomes the SCM token that decrypts every
                        // later '!' packet.
                        String scmToken = XXTEA.decryptBase64StringToString(authDeviceResToken, authDeviceResKey);
                        //写入app缓存中
                        CommonUtil.getInstance().setBleAuthKey(authDeviceResKey);
                        CommonUtil.getInstance().setBleAuthToken(authDeviceResToken);
                        CommonUtil.getInstance().setBleScmToken(scmToken);
                        UILog.w("通知回调 ActionResp: authDeviceRes " + authDeviceResSize);
                        // Success is posted only after the key and both tokens are stored, so an
                        // observer that reacts by sending an encrypted request finds the token
                        // already in place.
                        LiveDataBus.get().with("authDevice", AuthEvent.class).postValue(new AuthEvent(0, true, "认证成功"));
                    } else {
                        LiveDataBus.get().with("authDevice", AuthEvent.class).postValue(new AuthEvent(0, false, "认证失败"));
                    }

                }
            }
        }catch (InvalidProtocolBufferException e){
            UILog.w("通知回调 ActionResp: " + e);
        }
        // This runs after either branch and after a caught parse error, so the next packet starts
        // from an empty buffer.
        lastData = new byte[0];
    }


}
