/*
 * Stand-in for ViseBle (com.vise.baseble; the library is not served by any registry): scans and
 * connections over the in-process radio (com.ralrerix.chargingpile.standin.radio.Radio), with the
 * settings of config(). Callbacks come on the main looper.
 */
package com.vise.baseble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrerix.chargingpile.standin.radio.Radio;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.common.BleConfig;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.core.DeviceMirrorPool;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

/**
 * Each connect attempt runs on the main looper, and a null Radio.connect result is tried again
 * config().getConnectRetryCount() times; no connect timeout is applied, since the radio answers at
 * once.
 */
public class ViseBle {
    private static final BleConfig config = new BleConfig();
    private static ViseBle instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DeviceMirrorPool deviceMirrorPool = new DeviceMirrorPool();
    private Context context;

    public static BleConfig config() {
        return config;
    }

    public static synchronized ViseBle getInstance() {
        if (instance == null) {
            instance = new ViseBle();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startScan(ScanCallback scanCallback) {
        scanCallback.start();
    }

    public void stopScan(ScanCallback scanCallback) {
        scanCallback.stop();
    }

    public void connect(BluetoothLeDevice device, IConnectCallback connectCallback) {
        connect(device, connectCallback, config.getConnectRetryCount());
    }

    private void connect(BluetoothLeDevice device, IConnectCallback connectCallback, int retries) {
        handler.post(() -> {
            DeviceMirror mirror = new DeviceMirror(device, connectCallback);
            Radio.Connection connection = Radio.connect(context, device.getAddress(), mirror);
            if (connection != null) {
                mirror.setConnection(connection);
                deviceMirrorPool.addDeviceMirror(mirror);
                connectCallback.onConnectSuccess(mirror);
            } else if (retries > 0) {
                handler.postDelayed(() -> connect(device, connectCallback, retries - 1), config.getConnectRetryInterval());
            } else {
                connectCallback.onConnectFailure(new BleException("no answer from " + device.getAddress()));
            }
        });
    }

    /** Finds the device with this address on the air, then connects to it. */
    public void connectByMac(String mac, IConnectCallback connectCallback) {
        // Only devices advertising at this instant are searched, with no scan period, so an absent
        // device fails at once rather than after a scan.
        for (Radio.Peripheral p : Radio.advertising()) {
            if (p.mac.equalsIgnoreCase(mac)) {
                connect(new BluetoothLeDevice(Radio.device(p.mac), p.name), connectCallback);
                return;
            }
        }
        handler.post(() -> connectCallback.onConnectFailure(new BleException("device not found: " + mac)));
    }

    public void disconnect() {
        for (DeviceMirror mirror : deviceMirrorPool.getDeviceMirrorList()) {
            mirror.disconnect();
        }
    }

    public boolean isConnect(BluetoothLeDevice device) {
        DeviceMirror mirror = deviceMirrorPool.getDeviceMirror(device);
        return mirror != null && mirror.isConnected();
    }

    public DeviceMirrorPool getDeviceMirrorPool() {
        return deviceMirrorPool;
    }
}
