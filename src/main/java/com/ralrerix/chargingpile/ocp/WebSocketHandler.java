/*
 * Keeps one shared OkHttp WebSocket to the charging service and turns its replies into app events.
 * connect opens the socket with the stored login token, and send wraps encrypted payloads in a
 * JSON envelope. OkHttp then calls the listener methods, which update status, notify the optional
 * callback and post results to LiveDataBus keys. Text frames of type forwarding carry a device
 * reply: a plain protobuf AUTH_DEVICE reply yields the scm token kept in CommonUtil, and later
 * frames prefixed with '!' are decrypted with that token and dispatched by their acknowledged
 * action. Closing or failure clears the stored tokens, so each new connection must authenticate
 * again.
 */
package com.ralrerix.chargingpile.ocp;

import android.text.TextUtils;
import android.util.Log;

import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.event.AuthEvent;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.ralrerix.chargingpile.utils.MyBase64;
import org.xxtea.XXTEA;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketHandler extends WebSocketListener {

    /**
     * Read once, when the class loads, from a JVM system property, with a built-in fallback;
     * setting the property after that has no effect.
     */
    private static final String WS_URL = System.getProperty("chargingpile.ws", "ws://charge.example/wss:80");
    private final static String TAG = "WebSocketHandler";

    private final OkHttpClient client;

    private WebSocket webSocket;
    /**
     * Created lazily by getInstance, so every caller shares one client, socket, status and
     * callback.
     */
    private static WebSocketHandler INST;

    /**
     * At most one listener at a time: setSocketIOCallBack replaces it and removeSocketIOCallBack
     * clears it.
     */
    private WebSocketCallBack mSocketIOCallBack;

    /**
     * Null until connect first runs. After that, connect sets Connecting, onOpen sets Open,
     * onClosing sets Closing, onClosed sets Closed and onFailure sets Canceled.
     */
    private SocketConnectStatus status;

    /**
     * Private, so getInstance is the only way to create an instance.
     */
    private WebSocketHandler() {
        List<Protocol> protocolList = new ArrayList<>();
        // Only HTTP/1.1 is offered, because the WebSocket upgrade handshake runs over HTTP/1.1.
        protocolList.add(Protocol.HTTP_1_1);

        //创建OkHttpClient对象
        client = new OkHttpClient.Builder()
                .pingInterval(40, TimeUnit.SECONDS).eventListener(EventListener.NONE).protocols(protocolList)
                .build();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static WebSocketHandler getInstance() {
        if (INST == null) {
            synchronized (WebSocketHandler.class) {
                if (INST == null) INST = new WebSocketHandler();
            }
        }
        return INST;
    }

    /**
     * Can return null if connect has never been called.
     */
    public SocketConnectStatus getStatus() {
        return status;
    }

    /**
     * This must run before send has any effect, because every send method does nothing while
     * webSocket is null.
     */
    public void connect() {
        String bearerToken = DataRepository.instance().getToken();
        if (!TextUtils.isEmpty(bearerToken)) {
            //创建Request
            Log.w(TAG, "connect: >>> Bearer ***");
            // The stored token is used as the whole Authorization header value, unchanged. The
            // logs only show masked markers instead of the token and URL.
            Request request = new Request.Builder().header("Authorization", bearerToken).url(WS_URL).build();
            Log.w(TAG, "connect: >>> ***");
            //创建WebSocket
            webSocket = client.newWebSocket(request, this);
            // Set before the handshake finishes, because OkHttp connects asynchronously; onOpen or
            // onFailure later replaces this value.
            status = SocketConnectStatus.Connecting;
        } else {
            // With no token, no socket is created and status keeps its previous value.
            XToastUtils.toast("登录失效");
        }
    }

    /**
     * Reuses the previous request, so the URL and Authorization header are the ones from the last
     * connect, not a newly read token. It does nothing if connect never created a socket, and it
     * leaves status unchanged until a callback sets it.
     */
    public void reConnect() {
        if (webSocket != null) {
            webSocket = client.newWebSocket(webSocket.request(), this);
        }
    }

    /**
     * Encrypts the bytes, Base64-encodes them and sends a JSON object with the fields cardNo and
     * data as one text frame.
     */
    public void send(byte[] bytes, String cardNo) {
        if (webSocket != null) {
            // The payload goes through CommonUtil's socket encryption before encoding; the server
            // decides how to read it.
            byte[] data = CommonUtil.getInstance().encryptSocketData(bytes);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("cardNo", cardNo);
            hashMap.put("data", MyBase64.encode(data));
            Log.w(TAG, "send: " + new Gson().toJson(hashMap));
            // The map is serialised a second time for sending. Field order follows HashMap
            // iteration, not insertion order.
            webSocket.send(new Gson().toJson(hashMap));
        }
    }

    /**
     * Sends the text unchanged, with no encryption or envelope.
     */
    public void send(String msg) {
        if (webSocket != null) {
            Log.w(TAG, "send: " + msg);
            webSocket.send(msg);
        }
    }

    /**
     * Drops the connection at once, without a close handshake.
     */
    public void cancel() {
        if (webSocket != null) {
            webSocket.cancel();
        }
    }

    public void close() {
        if (webSocket != null) {
            // Code 1000 is the WebSocket normal-closure code. The server's reply leads to
            // onClosing and onClosed.
            webSocket.close(1000, null);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Log.w(TAG, "onOpen >>>>  WebSocket 连接建立 >>>> ");
        // Stores the socket OkHttp opened, so later sends go through the live connection.
        this.webSocket = webSocket;
        status = SocketConnectStatus.Open;
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        if (!TextUtils.isEmpty(text)) {
            try {
                // Malformed JSON throws here, and the catch below only logs it.
                JsonObject jsonObject = new Gson().fromJson(text, JsonObject.class);
                Log.w(TAG, "onMessage: 收到服务端发送来的 String 类型消息 : " + jsonObject);

                // get returns null for a missing field. A frame without type, or without msg or
                // data in the branch it takes, therefore throws a NullPointerException, which is
                // caught and logged. Unknown types fall through silently.
                if (!TextUtils.isEmpty(jsonObject.get("type").getAsString())) {
                    if (TextUtils.equals("close", jsonObject.get("type").getAsString())) {
                        Log.w(TAG, "onMessage: resp >>  " + jsonObject.get("msg").getAsString());
                        // Server-side close and error frames both post a disconnected ConnectEvent
                        // that carries the server's msg.
                        LiveDataBus.get().with("socketConnect", ConnectEvent.class).postValue(new ConnectEvent(false, jsonObject.get("msg").getAsString()));
                    } else if (TextUtils.equals("error", jsonObject.get("type").getAsString())) {
                        Log.w(TAG, "onMessage: resp >>   " + jsonObject.get("msg").getAsString());
                        LiveDataBus.get().with("socketConnect", ConnectEvent.class).postValue(new ConnectEvent(false, jsonObject.get("msg").getAsString()));
                    } else if (TextUtils.equals("init", jsonObject.get("type").getAsString())) {
                        Log.w(TAG, "onMessage: resp >>   " + jsonObject.get("msg").getAsString());
                        // The server's msg is only logged; observers receive a fixed success text.
                        LiveDataBus.get().with("socketConnect", ConnectEvent.class).postValue(new ConnectEvent(true, "连接成功"));
                    } else if (TextUtils.equals("forwarding", jsonObject.get("type").getAsString())) {
                        Log.w(TAG, "onMessage: resp >>   " + jsonObject.get("msg").getAsString());
                        Log.w(TAG, "onMessage: resp >>   " + jsonObject.get("data").getAsString());
                        // The data field holds the device reply, either a '!'-prefixed encrypted
                        // string or raw protobuf text, as analyseSocketData expects.
                        String data = jsonObject.get("data").getAsString();
                        if (!TextUtils.isEmpty(data)) {
                            analyseSocketData(data.getBytes());
                        }
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "onMessage: resp >>  " + e);
            }
        }
        // Runs for every text frame, after any event posting above, including empty frames and
        // frames whose parsing threw.
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack.onMessage(text);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are ignored; device replies arrive only inside the JSON text frames.
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        status = SocketConnectStatus.Closing;
        Log.w(TAG, "onClosing: 收到服务端发来的 CLOSE 帧消息，准备关闭连接 >>> ");
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Log.w(TAG, "onClosed: WebSocket 连接关闭 >>> ");
        status = SocketConnectStatus.Closed;
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack.onClose();
        }
        // Clears the authentication state so that '!' frames from a later session cannot be
        // decrypted until AUTH_DEVICE succeeds again.
        CommonUtil.getInstance().setSocketAuthKey("");
        CommonUtil.getInstance().setSocketAuthToken("");
        CommonUtil.getInstance().setSocketScmToken("");
        // The same disconnected event as onFailure, so observers of socketConnect need not tell a
        // clean close from an error.
        LiveDataBus.get().with("socketConnect", ConnectEvent.class).postValue(new ConnectEvent(false, "断开连接"));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Log.w(TAG, "onFailure: 出错了" + t);
        t.printStackTrace();
        // Also reached when the handshake itself fails, for example when the server rejects the
        // Authorization header.
        status = SocketConnectStatus.Canceled;
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack.onConnectError(t);
        }

        CommonUtil.getInstance().setSocketAuthKey("");
        CommonUtil.getInstance().setSocketAuthToken("");
        CommonUtil.getInstance().setSocketScmToken("");

        LiveDataBus.get().with("socketConnect", ConnectEvent.class).postValue(new ConnectEvent(false, "断开连接"));
    }

    // Frames starting with '!' are XXTEA-encrypted base64; other frames (except '"') are plain protobuf
    private void analyseSocketData(byte[] data) {
        // Only protobuf parse errors are caught here. Other exceptions, such as reading value[0]
        // from an empty array, reach the catch in onMessage.
        try {
            byte[] value = CommonUtil.removeEndByte(data);
            if (value[0] == '!') {
                String base64Str = new String(value);
                // 解密数据
                UILog.w("通知回调 base64Str:  " + base64Str);
                // replace removes every '!' in the string, not only the leading one. This is
                // harmless because the Base64 alphabet has no '!'.
                String newBase64 = base64Str.replace("!", "");
                UILog.w("通知回调 newBase64:  " + newBase64);
                UILog.w("通知回调 scmToken:  ***");
                // The scm token exists only after an AUTH_DEVICE reply in the plain branch below.
                // Until then, encrypted frames are dropped with an error log.
                if (!TextUtils.isEmpty(CommonUtil.getInstance().getSocketScmToken())) {
                    byte[] decryptData;
                    try {
                        decryptData = XXTEA.decryptBase64String(newBase64, CommonUtil.getInstance().getSocketScmToken());
                    } catch (Exception e) {
                        UILog.e("通知回调 解析数据 >> :  " + e);
                        // A decryption error becomes an empty array, so the length check below
                        // skips the frame instead of throwing.
                        decryptData = new byte[0];
                    }
                    if (decryptData != null && decryptData.length != 0) {
                        Ocp.ActionResp actionResp = Ocp.ActionResp.parseFrom(decryptData);

                        // getErrnoValue gives the raw enum number, so unknown error numbers still
                        // compare. Zero means success in every branch below.
                        int req = actionResp.getAckSeq();
                        int error = actionResp.getErrnoValue();
                        String errorString = actionResp.getError();
                        int ackAction = actionResp.getAckActionValue();

                        UILog.w("通知回调 ActionResp: ackAction " + ackAction);
                        UILog.w("通知回调 ActionResp: req " + req);
                        UILog.w("通知回调 ActionResp: error " + error);
                        UILog.w("通知回调 ActionResp: errorStr " + errorString);

                        // Each action posts to its own key. Some branches post the whole
                        // ActionResp whatever the error, so observers must check errno. Others
                        // post a true/false or payload/null pair, and some post only on success,
                        // so observers hear nothing on failure. An action not listed posts
                        // nothing.
                        if (Ocp.Action.QUERY_CONNECTER_INFO.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 查询枪信息");
                            UILog.w("通知回调 ActionResp: QUERY_CONNECTER_INFO  >>> " + new Gson().toJson(actionResp.getConnectorInfo()));
                            LiveDataBus.get().with("connectorInfo", Ocp.ActionResp.class).postValue(actionResp);
                        } else if (Ocp.Action.SYNC_TIME.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 同步时间 ");
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: SYNC_TIME  >>> " + new Gson().toJson(actionResp.getUnixTime()));
                                // Zero is posted in place of a time to signal failure.
                                LiveDataBus.get().with("syncTime", Integer.class).postValue(actionResp.getUnixTime());
                            } else {
                                UILog.w("通知回调 ActionResp: SYNC_TIME  >>> 失败");
                                LiveDataBus.get().with("syncTime", Integer.class).postValue(0);
                            }
                        } else if (Ocp.Action.GET_SETTING.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 查询当前参数信息");
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: GET_SETTING  >>> " + new Gson().toJson(actionResp.getSetting()));
                                LiveDataBus.get().with("settingInfo", Ocp.Setting.class).postValue(actionResp.getSetting());
                            } else {
                                UILog.w("通知回调 ActionResp: GET_SETTING  >>> 失败");
                                LiveDataBus.get().with("settingInfo", Ocp.Setting.class).postValue(null);
                            }
                        } else if (Ocp.Action.GET_ENV.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 查询当前充电模式");
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: GET_ENV  >>> " + new Gson().toJson(actionResp.getEnvParams()));
                                LiveDataBus.get().with("envParams", Ocp.EnvParams.class).postValue(actionResp.getEnvParams());
                            } else {
                                UILog.w("通知回调 ActionResp: GET_ENV  >>> 失败");
                                LiveDataBus.get().with("envParams", Ocp.EnvParams.class).postValue(null);
                            }
                        } else if (Ocp.Action.SET_ENV.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 设置环境变量");
                            LiveDataBus.get().with("setEnv", Ocp.ActionResp.class).postValue(actionResp);
                        } else if (Ocp.Action.SUB_ORDER_LIST.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 订阅订单列表结果");
                            // Only failure is reported, as false; a successful subscription posts
                            // nothing.
                            if (error != 0) {
                                LiveDataBus.get().with("subOrderList", Boolean.class).postValue(false);
                            }
                        } else if (Ocp.Action.PUSH_ORDER_SUMMARY.getNumber() == ackAction) {
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: ackAction  >>> 推送订单简息");
                                UILog.w("通知回调 ActionResp: PUSH_ORDER_SUMMARY  >>> " + new Gson().toJson(actionResp.getOrderSummary()));
                                // Uses a different bus from the other branches, and observers
                                // receive a JSON string, not the protobuf object.
                                com.jeremyliao.liveeventbus.LiveEventBus.get("pushOrderSummary").post(new Gson().toJson(actionResp.getOrderSummary()));
                            }
                        } else if (Ocp.Action.GET_ORDER_DETAIL.getNumber() == ackAction) {
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: ackAction  >>> 订单详情");
                                LiveDataBus.get().with("getOrderDetail", Ocp.OrderDetail.class).postValue(actionResp.getOrderDetail());
                            }
                        } else if (Ocp.Action.START_RECHARGE.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 开始充电结果");
                            UILog.w("通知回调 ActionResp: START_RECHARGE  >>> " + new Gson().toJson(actionResp.getRechargeRes()));
                            if (error == 0) {
                                LiveDataBus.get().with("rechargeStart", Boolean.class).postValue(true);
                            } else {
                                LiveDataBus.get().with("rechargeStart", Boolean.class).postValue(false);
                            }
                        } else if (Ocp.Action.RECHARGE_NOW.getNumber() == ackAction) {
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: ackAction  >>> 立即充电结果");
                                UILog.w("通知回调 ActionResp: RECHARGE_NOW  >>> " + new Gson().toJson(actionResp.getRechargeRes()));
                                LiveDataBus.get().with("rechargeNow", Ocp.RechargeRes.class).postValue(actionResp.getRechargeRes());
                            }
                        } else if (Ocp.Action.STOP_RECHARGE.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 停止充电结果");
                            if (error == 0) {
                                LiveDataBus.get().with("rechargeStop", Boolean.class).postValue(true);
                            } else {
                                LiveDataBus.get().with("rechargeStop", Boolean.class).postValue(false);
                            }
                        } else if (Ocp.Action.PING.getNumber() == ackAction) {
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: ackAction  >>> ping >>");
                                LiveDataBus.get().with("ping", Boolean.class).postValue(true);
                            }
                        } else if (Ocp.Action.PONG.getNumber() == ackAction) {
                            // A pong is only logged; unlike PING, no event is posted.
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: ackAction  >>> Pong >>");
                            }
                        } else if (Ocp.Action.GET_AUTHED_CLIENTS.getNumber() == ackAction) {
                            if (error == 0) {
                                UILog.w("通知回调 ActionResp: ackAction  >>> 获取当前认证的客\u2f3e端列表 >>");
                                // A success reply without the list posts null; an error reply
                                // posts nothing.
                                if (actionResp.hasAuthedClientsList()) {
                                    LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).postValue(actionResp.getAuthedClientsList());
                                } else {
                                    LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).postValue(null);
                                }
                            }
                        } else if (Ocp.Action.GET_SAP_CLIENTS.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 获取SAP连接的客户端列表 >>");
                            if (error == 0) {
                                // A protobuf getter returns an empty default message when the
                                // field is unset, so success always posts a non-null list.
                                LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).postValue(actionResp.getSapClientsList());
                            } else {
                                LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).postValue(null);
                            }
                        } else if (Ocp.Action.AUP_AUTHED_CLIENT.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 添加或者更新认证客户端 >>");
                            if (error == 0) {
                                LiveDataBus.get().with("addClient", Boolean.class).postValue(true);
                            } else {
                                LiveDataBus.get().with("addClient", Boolean.class).postValue(false);
                            }
                        } else if (Ocp.Action.DEL_AUTHED_CLIENT.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 删除认证客户端 >>");
                            if (error == 0) {
                                LiveDataBus.get().with("delClient", Boolean.class).postValue(true);
                            } else {
                                LiveDataBus.get().with("delClient", Boolean.class).postValue(false);
                            }
                        } else if (Ocp.Action.SET_SETTING.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 保存设置参数 >>");
                            LiveDataBus.get().with("setSetting", Ocp.ActionResp.class).postValue(actionResp);
                        } else if (Ocp.Action.REBOOT_DEVICE.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 重启设备 >>");
                            if (error == 0) {
                                LiveDataBus.get().with("rebootDevice", Boolean.class).postValue(true);
                            } else {
                                LiveDataBus.get().with("rebootDevice", Boolean.class).postValue(false);
                            }
                        } else if (Ocp.Action.QUERY_LINK_INFO.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 获取网络连接信息 >>");
                            UILog.w("通知回调 ActionResp: QUERY_LINK_INFO  >>> " + new Gson().toJson(actionResp.getLinkInfo()));
                            LiveDataBus.get().with("linkInfo", Ocp.ActionResp.class).postValue(actionResp);
                        } else if (Ocp.Action.QUERY_ROM_INFO.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 查询当前固件信息 >>");
                            UILog.w("通知回调 ActionResp: QUERY_ROM_INFO  >>> " + new Gson().toJson(actionResp.getRomInfo()));
                            LiveDataBus.get().with("romInfo", Ocp.ActionResp.class).postValue(actionResp);
                        } else if (Ocp.Action.UPLOAD_ROM.getNumber() == ackAction) {
                            UILog.w("通知回调 ActionResp: ackAction  >>> 上传rom\u2f42件 >>");
                            if (error == 0) {
                                LiveDataBus.get().with("uploadRom", Boolean.class).postValue(true);
                            } else {
                                LiveDataBus.get().with("uploadRom", Boolean.class).postValue(false);
                            }
                        }
                    }
                } else {
                    UILog.e("通知回调 scmToken:  空！空！空！");
                }
            } else if (value[0] != '"') {
                Ocp.ActionResp actionResp = Ocp.ActionResp.parseFrom(value);

                int req = actionResp.getAckSeq();
                int error = actionResp.getErrno().getNumber();
                String errorString = actionResp.getError();
                int ackAction = actionResp.getAckAction().getNumber();

                UILog.w("通知回调 ActionResp: ackAction " + ackAction);
                UILog.w("通知回调 ActionResp: req " + req);
                UILog.w("通知回调 ActionResp: error " + error);
                UILog.w("通知回调 ActionResp: errorStr " + errorString);

                // In unencrypted frames only the authentication reply is acted on; any other
                // action is logged and discarded.
                if (Ocp.Action.AUTH_DEVICE.getNumber() == ackAction) {
                    UILog.w("通知回调 ActionResp: ackAction  >>> 认证请求");
                    // The token exchange runs only while no scm token is held. Any other case,
                    // including a second successful reply after a token exists, posts the failure
                    // event.
                    if (error == 0 && TextUtils.isEmpty(CommonUtil.getInstance().getSocketScmToken())) {
                        int authDeviceResSize = actionResp.getAuthDeviceRes().getSerializedSize();
                        String authDeviceResKey = actionResp.getAuthDeviceRes().getKey();
                        String authDeviceResToken = actionResp.getAuthDeviceRes().getToken();

                        // The reply's token is itself XXTEA-encrypted Base64, keyed by the reply's
                        // key. The decrypted string becomes the key for every later '!' frame, so
                        // authentication must come before any encrypted reply can be read.
                        String scmToken = XXTEA.decryptBase64StringToString(authDeviceResToken, authDeviceResKey);
                        // Stored in the shared CommonUtil instance; onClosed and onFailure reset
                        // all three values to empty strings.
                        CommonUtil.getInstance().setSocketAuthKey(authDeviceResKey);
                        CommonUtil.getInstance().setSocketAuthToken(authDeviceResToken);
                        CommonUtil.getInstance().setSocketScmToken(scmToken);

                        UILog.w("通知回调 ActionResp: authDeviceRes " + authDeviceResSize);
                        UILog.w("通知回调 ActionResp: authDeviceResKey ***");
                        UILog.w("通知回调 ActionResp: authDeviceResToken ***");

                        LiveDataBus.get().with("authDevice", AuthEvent.class).postValue(new AuthEvent(1, true, "认证成功"));
                    } else {
                        LiveDataBus.get().with("authDevice", AuthEvent.class).postValue(new AuthEvent(1, false, "认证失败"));
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            UILog.w("通知回调 ActionResp: " + e);
        }
    }

    /**
     * Replaces any earlier listener; only one receives events.
     */
    public void setSocketIOCallBack(WebSocketCallBack mSocketIOCallBack) {
        this.mSocketIOCallBack = mSocketIOCallBack;
    }

    public void removeSocketIOCallBack() {
        mSocketIOCallBack = null;
    }

    /**
     * OkHttp invokes its listener methods on its own thread, so implementations that touch UI must
     * switch to the main thread.
     */
    public interface WebSocketCallBack {
        void onOpen();

        void onMessage(String msg);

        void onClose();

        void onConnectError(Throwable e);
    }
}
