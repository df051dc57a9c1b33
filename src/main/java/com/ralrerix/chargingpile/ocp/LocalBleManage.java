/*
 * Drives a single Bluetooth LE link to a charging pile through the ViseBle library. init sets
 * timeouts and retries, the scan methods post found devices on LiveDataBus, and both connect
 * methods report to one shared connect callback. On success that callback finds the write and
 * notify characteristics by UUID prefix, binds channels and enables notifications. Notification
 * data then reaches a receive callback that joins chunks until a terminator byte and decodes them
 * as protobuf ActionResp messages, either plain (acted on only for the authentication reply) or
 * XXTEA-encrypted with the token that reply supplies. Outgoing data is encrypted, cut into 20-byte
 * packets and written one every 100 ms on the main looper, while failures and disconnects clear
 * the stored tokens.
 */
package com.ralrerix.chargingpile.ocp;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ralrerix.chargingpile.data.event.AuthEvent;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import org.xxtea.XXTEA;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kunminx.architecture.utils.LiveDataBus;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.RegularFilterScanCallback;
import com.vise.baseble.callback.scan.SingleFilterScanCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.BluetoothGattChannel;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;
import com.xuexiang.xui.logs.UILog;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Keeps all link state in fields of one shared instance: the current device and channel, the
 * outgoing packet queue and the incoming reassembly buffer, which the library callbacks read and
 * update.
 */
public class LocalBleManage {
    /**
     * Lazily created single instance, so every caller shares the same callbacks, queue and receive
     * buffer.
     */
    private static LocalBleManage instance;
    /**
     * Device of the current link, set by the connect-success callback and used by disconnect,
     * isConnected and write; no shown path clears it on disconnect.
     */
    private BluetoothLeDevice bluetoothLeDevice;
    private BluetoothLeDevice lastBleDevice;
    /**
     * Holds whichever channel bindChannel built last. After a successful connect that is the
     * notify channel, because it is bound after the write channel, so disconnect unbinds that one.
     */
    private  BluetoothGattChannel bluetoothGattChannel;

    /**
     * Wall-clock milliseconds of the most recent connect failure or disconnect, zero until the
     * first of either happens.
     */
    private long lastConnectTime = 0;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized LocalBleManage getInstance() {
        if (instance == null) {
            instance = new LocalBleManage();
        }
        return instance;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return bluetoothLeDevice;
    }

    public void setBluetoothLeDevice(BluetoothLeDevice bluetoothLeDevice) {
        this.bluetoothLeDevice = bluetoothLeDevice;
    }

    public BluetoothGattChannel getBluetoothGattChannel() {
        return bluetoothGattChannel;
    }

    public void setBluetoothGattChannel(BluetoothGattChannel bluetoothGattChannel) {
        this.bluetoothGattChannel = bluetoothGattChannel;
    }

    public long getLastConnectTime() {
        return lastConnectTime;
    }

    /**
     * The library-wide timing and retry settings are applied before ViseBle is initialised, and a
     * null context skips both steps. A maximum connection count of one matches the single device
     * and channel fields this class keeps.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        //ViseBle框架配置
        ViseBle.config().setScanTimeout(5 * 1000)//扫描超时时间
                .setScanRepeatInterval(2000)//扫描间隔时间
                .setConnectTimeout(10 * 1000)//连接超时时间
                .setOperateTimeout(5 * 1000)//设置数据操作超时时间
                .setConnectRetryCount(3)//设置连接失败重试次数
                .setConnectRetryInterval(1000)//设置连接失败重试间隔时间
                .setOperateRetryCount(3)//设置数据操作失败重试次数
                .setOperateRetryInterval(1000)//设置数据操作失败重试间隔时间
                .setMaxConnectCount(1);//设置最大连接设备数量

        ViseBle.getInstance().init(context);
    }


    //连接蓝牙
    public void connect(BluetoothLeDevice device){
        // Both connect methods share connectCallback, so success or failure of either is reported
        // the same way on the bleConnect bus key.
        ViseBle.getInstance().connect(device, connectCallback);
    }

    public void connectByMac(String mac){
        ViseBle.getInstance().connectByMac(mac, connectCallback);
    }

    //断开连接
    public void disconnect() {
        // Notifications are switched off and the stored channel unbound before the library
        // disconnect; if the device has no mirror in the pool, only the disconnect runs.
        DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirrorPool().getDeviceMirror(bluetoothLeDevice);
        if (deviceMirror != null){
            deviceMirror.unregisterNotify(false);
            deviceMirror.unbindChannel(bluetoothGattChannel);
        }
        ViseBle.getInstance().disconnect();
    }

    public boolean isConnected() {
        // Checks the device from the last successful connect; before any connect the field is
        // still null.
        return ViseBle.getInstance().isConnect(bluetoothLeDevice);
    }

    public void startScanByRegular() {
        // Matches devices whose advertised name fits a pattern starting with opencp_; hits go to
        // the scanDevice bus key through regularScanCallback.
        ViseBle.getInstance().startScan(regularScanCallback.setRegularDeviceName("^opencp_(.*?)"));
    }

    public void startScanByName(String deviceName){
        // Filters for one exact device name and reports on searchDevice, a key separate from the
        // pattern scan's, so their listeners do not mix.
        ViseBle.getInstance().startScan(filterScanCallback.setDeviceName(deviceName));
    }

    public void stopScan() {
        // Stops both scan callbacks, so the caller need not know which kind of scan is running.
        ViseBle.getInstance().stopScan(regularScanCallback);
        ViseBle.getInstance().stopScan(filterScanCallback);
    }



    /**
     * Name-filtered scan: each hit is posted on searchDevice, and a null on the same key signals
     * timeout. Scan finish only logs, so listeners see null only when time runs out.
     */
    private final SingleFilterScanCallback filterScanCallback = new SingleFilterScanCallback(new IScanCallback() {
        @Override
        public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
            UILog.w("扫描中... " + "Founded Scan Device:" + bluetoothLeDevice);
            LiveDataBus.get().with("searchDevice", BluetoothLeDevice.class).postValue(bluetoothLeDevice);
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore bluetoothLeDeviceStore) {
            UILog.w("扫描完成... " + "scan finish " + bluetoothLeDeviceStore);
        }

        @Override
        public void onScanTimeout() {
            UILog.w("扫描超时... " + "scan timeout");
            LiveDataBus.get().with("searchDevice", BluetoothLeDevice.class).postValue(null);
        }

    });

    /**
     * Pattern-filtered scan: each hit is posted on scanDevice, and both finish and timeout post
     * null there, giving listeners one end-of-scan marker whatever the reason.
     */
    private final RegularFilterScanCallback regularScanCallback = new RegularFilterScanCallback(new IScanCallback() {
        @Override
        public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
            UILog.w("扫描中... " + "Founded Scan Device:" + bluetoothLeDevice);
            LiveDataBus.get().with("scanDevice", BluetoothLeDevice.class).postValue(bluetoothLeDevice);
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore bluetoothLeDeviceStore) {
            UILog.w("扫描完成... " + "scan finish " + bluetoothLeDeviceStore);
            LiveDataBus.get().with("scanDevice", BluetoothLeDevice.class).postValue(null);
        }

        @Override
        public void onScanTimeout() {
            UILog.w("扫描超时... " + "scan timeout");
            LiveDataBus.get().with("scanDevice", BluetoothLeDevice.class).postValue(null);
        }
    });

    private final IConnectCallback connectCallback = new IConnectCallback() {
        @Override
        public void onConnectSuccess(DeviceMirror deviceMirror) {
            UILog.w("Connect Success!");
            UILog.w("设备名称 >>>>>> " + deviceMirror.getBluetoothLeDevice().getName());
            UILog.w("设备mac >>>>>> " + deviceMirror.getBluetoothLeDevice().getAddress());
            // The device is stored before channels are bound because write and disconnect later
            // look up the mirror through this field.
            setBluetoothLeDevice(deviceMirror.getBluetoothLeDevice());

            UUID serviceUuid = null;
            UUID writeUuid = null;
            UUID notifyUuid = null;
            // Walks every characteristic of every service. A UUID whose text starts with 0000c303
            // is taken as the write characteristic and one starting with 0000c305 as the notify
            // one. The service UUID is overwritten by each match, so the last match decides it,
            // and if nothing matches, all three stay null and are passed on as null.
            List<BluetoothGattService> bluetoothGattServiceList = deviceMirror.getBluetoothGatt().getServices();
            for (BluetoothGattService bluetoothGattService : bluetoothGattServiceList) {
                List<BluetoothGattCharacteristic> bluetoothGattCharacteristicList = bluetoothGattService.getCharacteristics();
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristicList) {
                    if (bluetoothGattCharacteristic.getUuid().toString().startsWith("0000c303")){
                        writeUuid = bluetoothGattCharacteristic.getUuid();
                        serviceUuid = bluetoothGattService.getUuid();
                    }
                    if (bluetoothGattCharacteristic.getUuid().toString().startsWith("0000c305")){
                        notifyUuid = bluetoothGattCharacteristic.getUuid();
                        serviceUuid =  bluetoothGattService.getUuid();
                    }
                }
            }
            UILog.w("服务 UUID >>>>>>  " + serviceUuid);
            UILog.w("写入 UUID >>>>>>  " + writeUuid);
            UILog.w("通知 UUID >>>>>>  " + notifyUuid);
            // Write is bound first and notify second, leaving the notify channel in the shared
            // field. Binding the notify channel also routes its success through bleCallback, which
            // installs receiveCallback as the listener for incoming data.
            bindChannel(deviceMirror.getBluetoothLeDevice(), PropertyType.PROPERTY_WRITE, serviceUuid, writeUuid,null);
            bindChannel(deviceMirror.getBluetoothLeDevice(), PropertyType.PROPERTY_NOTIFY, serviceUuid, notifyUuid,null);
            // false selects notification rather than indication, matching the PROPERTY_NOTIFY
            // channel just bound; the connected event is posted only after this setup.
            registerNotify(deviceMirror.getBluetoothLeDevice(), false);
            LiveDataBus.get().with("bleConnect", ConnectEvent.class).postValue(new ConnectEvent(true, "连接成功"));

        }

        @Override
        public void onConnectFailure(BleException exception) {
            // The auth key, token and decryption token belong to one link and are cleared here, so
            // analyseBleData refuses encrypted frames until a new authentication reply arrives.
            CommonUtil.getInstance().setBleAuthKey("");
            CommonUtil.getInstance().setBleAuthToken("");
            CommonUtil.getInstance().setBleScmToken("");
            LiveDataBus.get().with("bleConnect", ConnectEvent.class).postValue(new ConnectEvent(false, "连接失败"));
            UILog.e("Connect Failure!" + exception);
            UILog.w("蓝牙设备 >>>> 连接失败");
            // Shares the field with disconnects, so getLastConnectTime returns whichever of the
            // two happened last.
            lastConnectTime = System.currentTimeMillis();

        }

        @Override
        public void onDisconnect(boolean isActive) {
            // Same cleanup as a connect failure: tokens cleared, a false ConnectEvent posted and
            // the time stamped, whether the disconnect was active or not, since isActive is never
            // consulted.
            CommonUtil.getInstance().setBleAuthKey("");
            CommonUtil.getInstance().setBleAuthToken("");
            CommonUtil.getInstance().setBleScmToken("");
            LiveDataBus.get().with("bleConnect", ConnectEvent.class).postValue(new ConnectEvent(false, "连接断开"));
            UILog.i("Disconnect!");
            UILog.w("蓝牙设备 >>>> 连接断开");
            lastConnectTime = System.currentTimeMillis();
        }
    };


    /**
     * Builds a channel from the mirror's GATT and the given UUIDs, stores it in the shared field
     * and binds it with bleCallback. If the device has no mirror in the pool, nothing is built and
     * the field keeps its previous channel.
     */
    public void bindChannel(BluetoothLeDevice bluetoothLeDevice, PropertyType propertyType, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirrorPool().getDeviceMirror(bluetoothLeDevice);
        if (deviceMirror != null) {
            bluetoothGattChannel = new BluetoothGattChannel.Builder()
                    .setBluetoothGatt(deviceMirror.getBluetoothGatt())
                    .setPropertyType(propertyType)
                    .setServiceUUID(serviceUuid)
                    .setCharacteristicUUID(characteristicUuid)
                    .setDescriptorUUID(descriptorUuid).builder();
            deviceMirror.bindChannel(bleCallback, bluetoothGattChannel);
        }
    }

    public void write( byte[] dataBytes) {
        // CommonUtil encrypts the payload before it is split, so the packets carry encrypted bytes
        // and their count follows the encrypted frame size.
        byte[] frame = CommonUtil.getInstance().encryptBleData(dataBytes);
        UILog.e("onWriteSuccess: 开始写入>>>> " + frame.length);
        // A new write replaces the queue, dropping any packets of an earlier frame still waiting.
        // For a 45-byte encrypted frame the queue becomes packets of 20, 20 and 5 bytes, and
        // sending starts on the main looper, the same thread as the delayed follow-up sends.
        if (dataInfoQueue != null) {
            dataInfoQueue.clear();
            dataInfoQueue = splitPacketFor20Byte(frame);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    send(bluetoothLeDevice);
                }
            });

        }
    }

    /**
     * Asks the device's mirror to read; nothing happens if the device has no mirror, and no data
     * is returned from this method.
     */
    public void read(BluetoothLeDevice bluetoothLeDevice){
        DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirrorPool().getDeviceMirror(bluetoothLeDevice);
        if (deviceMirror != null) {
            deviceMirror.readData();
        }
    }

    /**
     * Enables notification (false) or indication (true) through the device's mirror; a device
     * without a mirror is ignored.
     */
    public void registerNotify(BluetoothLeDevice bluetoothLeDevice, boolean isIndicate) {
        DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirrorPool().getDeviceMirror(bluetoothLeDevice);
        if (deviceMirror != null) {
            deviceMirror.registerNotify(isIndicate);
        }
    }

    /**
     * Listener for incoming notifications, installed by bleCallback. A frame may arrive in several
     * chunks, so each chunk is appended to lastData and the whole buffer is analysed only when a
     * chunk ends with the byte value 23. For example, chunks of 20, 20 and 8 bytes, the last
     * ending in 23, are analysed as one 48-byte buffer.
     */
    private final IBleCallback receiveCallback = new IBleCallback() {

        @Override
        public void onSuccess(byte[] data, BluetoothGattChannel bluetoothGattChannel, BluetoothLeDevice bluetoothLeDevice) {
            // A null chunk is dropped without touching the buffer.
            if (data == null) {
                return;
            }
            byte endByte = data[data.length - 1];
            UILog.w("数据回调 notify success: " + "末尾 " + endByte);

            lastData = CommonUtil.byteMerger(lastData, data);
            // The terminating byte stays in the buffer; analyseBleData passes it through
            // CommonUtil.removeEndByte before decoding.
            if (endByte == 23) {
               analyseBleData(lastData);
            }
        }

        @Override
        public void onFailure(BleException exception) {
            // Failures are only logged, and any partly collected buffer is kept for the next
            // chunk.
            if (exception == null) {
                return;
            }
            UILog.i("数据回调 notify fail:" + exception.getDescription());
        }
    };


    /**
     * Channel-binding callback whose only job is to hook receiveCallback onto notify or indicate
     * channels, keyed by the channel's GATT info key; successes on the write channel have no
     * effect.
     */
    private final IBleCallback bleCallback = new IBleCallback() {

        @Override
        public void onSuccess(byte[] data, BluetoothGattChannel bluetoothGattChannel, BluetoothLeDevice bluetoothLeDevice) {
            if (data == null) {
                return;
            }
            if (bluetoothGattChannel!=null && (bluetoothGattChannel.getPropertyType() == PropertyType.PROPERTY_INDICATE
                    || bluetoothGattChannel.getPropertyType() == PropertyType.PROPERTY_NOTIFY)) {
                DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirrorPool().getDeviceMirror(bluetoothLeDevice);
                if (deviceMirror != null) {
                    deviceMirror.setNotifyListener(bluetoothGattChannel.getGattInfoKey(), receiveCallback);
                }
            }
        }

        @Override
        public void onFailure(BleException exception) {
            if (exception == null) {
                return;
            }
            UILog.i("数据回调 callback fail:" + exception.getDescription());
        }
    };

    // 待发送的分包数据
    private Queue<byte[]> dataInfoQueue = new LinkedList<>();
    // 接收蓝牙数据包缓存
    private byte[] lastData = new byte[0];

    // 发送蓝牙数据包
    private void send(BluetoothLeDevice bluetoothLeDevice) {
        // Sends one packet per call and reschedules itself 100 ms later while packets remain, so
        // writes are paced rather than pushed all at once. If the mirror is missing, the head
        // packet is not polled and is tried again on the next tick.
        if (dataInfoQueue != null && !dataInfoQueue.isEmpty()) {
            DeviceMirror deviceMirror = ViseBle.getInstance().getDeviceMirrorPool().getDeviceMirror(bluetoothLeDevice);
            if (dataInfoQueue.peek() != null) {
                if (deviceMirror != null){
                    deviceMirror.writeData(dataInfoQueue.poll());
                }
            }
            if (dataInfoQueue.peek() != null) {
                Log.w("[send]", "send: >>>>>>> 分包了>>>>>");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send(bluetoothLeDevice);
                    }
                }, 100);
            }
        }
    }



    /**
     * Cuts data into consecutive chunks of at most 20 bytes, keeping their order; a 45-byte input
     * gives 20, 20 and 5. Null input gives an empty queue, while an empty array still runs the
     * loop once and yields one empty packet.
     */
    private Queue<byte[]> splitPacketFor20Byte(byte[] data) {
        Queue<byte[]> packets = new LinkedList<>();
        if (data != null) {
            //拆分包的起始位置
            int startPos = 0;
            //拆分包的大小
            int packetSize = 20;
            do {
                // tempByte is the unsent remainder. When it is longer than 20 bytes a full chunk
                // is cut from data; otherwise the remainder itself becomes the last packet and
                // ends the loop.
                byte[] tempByte = new byte[data.length - startPos];
                //复制字节数组
                System.arraycopy(data, startPos, tempByte, 0, data.length - startPos);
                //拆包后剩余的字节数大于拆分包的大小
                if (tempByte.length > packetSize) {
                    byte[] temp = new byte[packetSize];
                    //复制字节数组
                    System.arraycopy(data, startPos, temp, 0, packetSize);
                    packets.offer(temp);
                    startPos += packetSize;
                } else {
                    byte[] temp = new byte[tempByte.length];
                    //复制字节数组
                    System.arraycopy(tempByte, 0, temp, 0, tempByte.length);
                    packets.offer(temp);
                    startPos += tempByte.length;
                }
            } while (startPos < data.length);
        }
        return packets;
    }

    /**
     * Decodes one reassembled frame after its last byte is removed. A first byte of 33 marks an
     * encrypted frame, a double quote is ignored, and anything else is parsed as a plain
     * ActionResp. Plain frames matter only for the authentication reply, which supplies the token
     * that encrypted frames need, so authentication must succeed before any encrypted reply can be
     * dispatched.
     */
    private void analyseBleData( byte[] bleData){
        Ocp.ActionResp actionResp = null;
        try {
            byte[] frame = CommonUtil.removeEndByte(bleData);
            byte firstByte =  frame[0];
            if (firstByte == 33){
                String base64Str = new String(frame);
                UILog.w("通知回调 base64Str:  " + base64Str);
                // Every exclamation mark is stripped, not only the leading marker, leaving the
                // Base64 text for XXTEA.
                String newBase64 = base64Str.replace("!","");
                UILog.w("通知回调 newBase64:  " + newBase64);
                UILog.w("通知回调 scmToken:  " + (TextUtils.isEmpty(CommonUtil.getInstance().getBleScmToken()) ? "" : "***"));
                // Without a decryption token the frame is only logged as unusable; the token comes
                // from the authentication reply and is cleared on connect failure or disconnect.
                if (!TextUtils.isEmpty(CommonUtil.getInstance().getBleScmToken())){
                    byte[] bytes = new byte[0];
                    // A decryption error is logged and leaves bytes empty, so the length check
                    // below skips parsing and nothing is posted.
                    try {
                        bytes = XXTEA.decryptBase64String(newBase64, CommonUtil.getInstance().getBleScmToken());
                    }catch (Exception e){
                        UILog.e("通知回调 解析数据 >> :  " + e);
                    }
                    if (bytes != null && bytes.length != 0){
                    actionResp = Ocp.ActionResp.parseFrom(bytes);
                    int reqCode = actionResp.getAckSeq();
                    int error = actionResp.getErrnoValue();
                    String errorStr = actionResp.getError();
                    int ackAction = actionResp.getAckActionValue();
                    UILog.w("通知回调 ActionResp: " + "ackAction " + ackAction);
                    UILog.w("通知回调 ActionResp: " + "req " + reqCode);
                    UILog.w("通知回调 ActionResp: " + "error " + error);
                    UILog.w("通知回调 ActionResp: " + "errorStr " + errorStr);

                    // ackAction selects the bus key. Some actions post a result on both success
                    // and failure, some only on success, SUB_ORDER_LIST only on failure, and PONG
                    // only logs. QUERY_CONNECTER_INFO, SET_ENV and SET_SETTING post the whole
                    // response, so their listeners must check the error code themselves.
                    if (Ocp.Action.QUERY_CONNECTER_INFO.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "查询枪信息");
                        UILog.w("通知回调 ActionResp: " + "QUERY_CONNECTER_INFO  >>> " + new Gson().toJson(actionResp.getConnectorInfo()));
                        LiveDataBus.get().with("connectorInfo", Ocp.ActionResp.class).postValue(actionResp);
                    }else if (Ocp.Action.SYNC_TIME.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "同步时间 ");
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "SYNC_TIME  >>> " + new Gson().toJson(actionResp.getUnixTime()));
                            // On failure, 0 is posted in place of a Unix time, so listeners have
                            // to read zero as no time received.
                            LiveDataBus.get().with("syncTime", Integer.class).postValue(actionResp.getUnixTime());
                        }else {
                            UILog.w("通知回调 ActionResp: " + "SYNC_TIME  >>> " + "失败");
                            LiveDataBus.get().with("syncTime", Integer.class).postValue(0);
                        }
                    }else if (Ocp.Action.GET_SETTING.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "查询当前参数信息");
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "GET_SETTING  >>> " + new Gson().toJson(actionResp.getSetting()));
                            LiveDataBus.get().with("settingInfo", Ocp.Setting.class).postValue(actionResp.getSetting());
                        }else {
                            UILog.w("通知回调 ActionResp: " + "GET_SETTING  >>> " + "失败");
                            LiveDataBus.get().with("settingInfo", Ocp.Setting.class).postValue(null);
                        }
                    }else if (Ocp.Action.GET_ENV.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "查询当前环境变量");
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "GET_ENV  >>> " + new Gson().toJson(actionResp.getEnvParams()));
                            LiveDataBus.get().with("envParams", Ocp.EnvParams.class).postValue(actionResp.getEnvParams());
                        }else {
                            UILog.w("通知回调 ActionResp: " + "GET_ENV  >>> " + "失败");
                            LiveDataBus.get().with("envParams", Ocp.EnvParams.class).postValue(null);
                        }
                    }else if (Ocp.Action.SET_ENV.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "设置环境变量");
                        LiveDataBus.get().with("setEnv", Ocp.ActionResp.class).postValue(actionResp);
                    }else if (Ocp.Action.SUB_ORDER_LIST.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "订阅订单列表结果");
                        if (error != 0){
                            LiveDataBus.get().with("subOrderList", Boolean.class).postValue(false);
                        }

                    }else if (Ocp.Action.PUSH_ORDER_SUMMARY.getNumber() == ackAction){
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "推送订单简息");
                            UILog.w("通知回调 ActionResp: " + "PUSH_ORDER_SUMMARY  >>> " + new Gson().toJson(actionResp.getOrderSummary()));
                            LiveDataBus.get().with("pushOrderSummary", Ocp.OrderSummary.class).postValue(actionResp.getOrderSummary());
                        }
                    }else if (Ocp.Action.GET_ORDER_DETAIL.getNumber() == ackAction){
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "订单详情");
                            LiveDataBus.get().with("getOrderDetail", Ocp.OrderDetail.class).postValue(actionResp.getOrderDetail());
                        }
                    }else if (Ocp.Action.START_RECHARGE.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "开始充电结果");
                        UILog.w("通知回调 ActionResp: " + "START_RECHARGE  >>> " + new Gson().toJson(actionResp.getRechargeRes()));
                        if (error == 0){
                            LiveDataBus.get().with("rechargeStart", Boolean.class).postValue(true);
                        }else {
                            LiveDataBus.get().with("rechargeStart", Boolean.class).postValue(false);
                        }
                    }else if (Ocp.Action.RECHARGE_NOW.getNumber() == ackAction){
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "立即充电结果");
                            UILog.w("通知回调 ActionResp: " + "RECHARGE_NOW  >>> " + new Gson().toJson(actionResp.getRechargeRes()));
                            LiveDataBus.get().with("rechargeNow", Ocp.RechargeRes.class).postValue(actionResp.getRechargeRes());
                        }
                    }else if (Ocp.Action.STOP_RECHARGE.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "停止充电结果");
                        if (error == 0){
                            LiveDataBus.get().with("rechargeStop", Boolean.class).postValue(true);
                        }else {
                            LiveDataBus.get().with("rechargeStop", Boolean.class).postValue(false);
                        }
                    }else if (Ocp.Action.PING.getNumber() == ackAction){
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "ping >>");
                            LiveDataBus.get().with("ping", Boolean.class).postValue(true);
                        }
                    }else if (Ocp.Action.PONG.getNumber() == ackAction){
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "Pong >>");
                        }
                    }else if (Ocp.Action.GET_AUTHED_CLIENTS.getNumber() == ackAction){
                        if (error == 0){
                            UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "获取当前认证的客户端列表 >>");
                            // A successful reply without a clients list posts null, while an error
                            // reply posts nothing on this key.
                            if (actionResp.hasAuthedClientsList()) {
                                LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).postValue(actionResp.getAuthedClientsList());
                            }else {
                                LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).postValue(null);
                            }
                        }
                    }else if (Ocp.Action.GET_SAP_CLIENTS.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "获取SAP连接的客户端列表 >>");
                        if (error == 0){
                            LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).postValue(actionResp.getSapClientsList());
                        }else {
                            LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).postValue(null);
                        }
                    }else if (Ocp.Action.AUP_AUTHED_CLIENT.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "添加或者更新认证客户端 >>");
                        if (error == 0){
                            LiveDataBus.get().with("addClient", Boolean.class).postValue(true);
                        }else {
                            LiveDataBus.get().with("addClient", Boolean.class).postValue(false);
                        }
                    }else if (Ocp.Action.DEL_AUTHED_CLIENT.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "删除认证客户端 >>");
                        if (error == 0){
                            LiveDataBus.get().with("delClient", Boolean.class).postValue(true);
                        }else {
                            LiveDataBus.get().with("delClient", Boolean.class).postValue(false);
                        }
                    }else if (Ocp.Action.SET_SETTING.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "保存设置参数 >>");
                        LiveDataBus.get().with("setSetting", Ocp.ActionResp.class).postValue(actionResp);
                    }else if (Ocp.Action.REBOOT_DEVICE.getNumber() == ackAction){
                        UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "重启设备 >>");
                        if (error == 0){
                            LiveDataBus.get().with("rebootDevice", Boolean.class).postValue(true);
                        }else {
                            LiveDataBus.get().with("rebootDevice", Boolean.class).postValue(false);
                        }

                    }
                    }



                }else {
                    UILog.e("通知回调 scmToken:  " + "空！空！空！");
                }

            }else if (firstByte == '"'){

            }else {
                // Unencrypted path: the frame bytes are parsed directly, and apart from logging,
                // only the AUTH_DEVICE reply is acted on.
                actionResp = Ocp.ActionResp.parseFrom(frame);
                int reqCode = actionResp.getAckSeq();
                int error = actionResp.getErrno().getNumber();
                String errorStr = actionResp.getError();
                int ackAction = actionResp.getAckAction().getNumber();
                UILog.w("通知回调 ActionResp: " + "ackAction " + ackAction);
                UILog.w("通知回调 ActionResp: " + "req " + reqCode);
                UILog.w("通知回调 ActionResp: " + "error " + error);
                UILog.w("通知回调 ActionResp: " + "errorStr " + errorStr);

                if ( Ocp.Action.AUTH_DEVICE.getNumber() == ackAction){
                    UILog.w("通知回调 ActionResp: " + "ackAction  >>> " + "认证请求");
                    // Success is accepted only while no token is stored, so a second
                    // authentication reply during a live session posts a failed AuthEvent and
                    // keeps the existing tokens. The returned token is XXTEA-decrypted with the
                    // returned key, and that plaintext becomes the key for all later encrypted
                    // frames; the raw key and token are stored as well.
                    if (error == 0 && TextUtils.isEmpty(CommonUtil.getInstance().getBleScmToken())){
                            int serializedSize = actionResp.getAuthDeviceRes().getSerializedSize();
                            String key = actionResp.getAuthDeviceRes().getKey();
                            String token = actionResp.getAuthDeviceRes().getToken();
                            String scmToken = XXTEA.decryptBase64StringToString(token, key);

                            CommonUtil.getInstance().setBleAuthKey(key);
                            CommonUtil.getInstance().setBleAuthToken(token);
                            CommonUtil.getInstance().setBleScmToken(scmToken);

                            UILog.w("通知回调 ActionResp: " + "authDeviceRes " + serializedSize);
                            UILog.w("通知回调 ActionResp: " + "authDeviceResKey " + "***");
                            UILog.w("通知回调 ActionResp: " + "authDeviceResToken " + "***");
                            LiveDataBus.get().with("authDevice", AuthEvent.class).postValue(new AuthEvent(0, true, "认证成功"));
                    }else {
                        LiveDataBus.get().with("authDevice", AuthEvent.class).postValue(new AuthEvent(0, false, "认证失败"));
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Protobuf parse errors from either path are only logged, and the buffer reset below
            // still runs after them.
            UILog.w("通知回调 ActionResp: " + e);
        }

        // Clearing the buffer makes the next notification start a new frame instead of being
        // appended to this one.
        lastData = new byte[0];
    }



}
