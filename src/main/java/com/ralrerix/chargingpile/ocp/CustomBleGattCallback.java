/*
 * Handles connection events for a single BLE link and publishes each outcome as a ConnectEvent on
 * the "bleConnect" LiveDataBus channel. When a connection starts, it drops any held device whose
 * name differs from "opencp_" plus the last device's number. On success, it finds the write and
 * notify characteristics by UUID prefix and stores them, with the device, in BleManager. On
 * failure or disconnect, it clears the Bluetooth token, key and encryption token in CommonUtil, so
 * no stale Bluetooth credentials carry over to the next link.
 */
package com.ralrerix.chargingpile.ocp;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.kunminx.architecture.utils.LiveDataBus;
import com.xuexiang.xui.logs.UILog;

import java.util.Objects;
import java.util.UUID;

public class CustomBleGattCallback extends BleGattCallback {
    private static CustomBleGattCallback instance;

    public static CustomBleGattCallback getInstance() {
        if(instance == null)
            instance = new CustomBleGattCallback();
        return instance;
    }

    @Override
    public void onStartConnect() {
        UILog.e("onStartConnect >>>>>>蓝牙连接开始>>>>>>>");

        BleDevice bleDevice = BleManager.getInstance().getBleDevice();
        DeviceInfo deviceInfo = CommonUtil.getInstance().getLastDevice();
        // The check runs only when BleManager already holds a device; in that case lastDevice must
        // already be set, because its number is read to build the expected "opencp_" name.
        if (bleDevice != null && !TextUtils.equals(bleDevice.getName(), "opencp_" + deviceInfo.getNumber())) {
            BleManager.getInstance().disconnect(bleDevice);
        }
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException e) {
        UILog.e("onConnectFail >>>>>>蓝牙连接失败：" + e);
        CommonUtil.getInstance().setBleAuthKey("");
        CommonUtil.getInstance().setBleAuthToken("");
        CommonUtil.getInstance().setBleScmToken("");
        LiveDataBus.get().with("bleConnect", ConnectEvent.class).postValue(new ConnectEvent(false, "连接失败"));
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
        UILog.w("onConnectSuccess >>>>>>蓝牙已连接");
        UILog.w("onConnectSuccess >>>>>> " + new Gson().toJson(bleDevice));
        UILog.w("onConnectSuccess >>>>>> " + new Gson().toJson(bleDevice.getDevice()));

        // 通过 特征值的提供这边 读取到 UUID
        UUID serviceUUid = null;
        UUID writeCharacterUUID = null;
        UUID notifyCharacterUUID = null;
        // Every characteristic of every service is visited. For each prefix the last match wins,
        // and serviceUUid ends up as the service of whichever matching characteristic was seen
        // last.
        for (BluetoothGattService service : bluetoothGatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (characteristic.getUuid().toString().startsWith("0000c303")) {
                    writeCharacterUUID = characteristic.getUuid();
                    serviceUUid = service.getUuid();
                }
                if (characteristic.getUuid().toString().startsWith("0000c305")) {
                    notifyCharacterUUID = characteristic.getUuid();
                    serviceUUid = service.getUuid();
                }
            }
        }
        BleManager.getInstance().setBleDevice(bleDevice);
        // If any of the three UUIDs was not found, requireNonNull throws a NullPointerException
        // here, before the success event is posted.
        BleManager.getInstance().setServiceUUID(Objects.requireNonNull(serviceUUid).toString());
        BleManager.getInstance().setWriteCharacterUUID(Objects.requireNonNull(writeCharacterUUID).toString());
        BleManager.getInstance().setNotifyCharacterUUID(Objects.requireNonNull(notifyCharacterUUID).toString());

        UILog.w("服务 UUID >>>>>>  " + serviceUUid);
        UILog.w("写入 UUID >>>>>>  " + writeCharacterUUID);
        UILog.w("通知 UUID >>>>>>  " + notifyCharacterUUID);
        // The event is posted only after BleManager holds the device and all three UUIDs, so
        // listeners that react by writing or subscribing find them already set.
        LiveDataBus.get().with("bleConnect", ConnectEvent.class).postValue(new ConnectEvent(true, "连接成功"));
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
        UILog.e("onDisConnected >>>>>> 蓝牙已断开" + isActiveDisConnected + status);
        // Clearing the held device means onStartConnect has nothing to compare or disconnect on
        // the next attempt.
        BleManager.getInstance().setBleDevice(null);
        CommonUtil.getInstance().setBleAuthKey("");
        CommonUtil.getInstance().setBleAuthToken("");
        CommonUtil.getInstance().setBleScmToken("");
        LiveDataBus.get().with("bleConnect", ConnectEvent.class).postValue(new ConnectEvent(false, "连接断开"));
    }
}
