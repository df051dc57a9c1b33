/*
 * Stand-in for the FastBle fork's BleManager (the library is not served by any registry), in the
 * fork's form: notify, write and setMtu act on the held device (setBleDevice) and the service and
 * characteristic UUIDs set on it. It scans, connects, writes and notifies through the in-process
 * radio (com.ralrerix.chargingpile.standin.radio.Radio); callbacks come on the main looper.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralrerix.chargingpile.standin.radio.Radio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "FastBle";
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean log;
    private int splitWriteNum = 20;
    private int reConnectCount;
    private long reConnectInterval;
    private long operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::finishScan;

    /** Open connections by MAC. */
    private final Map<String, Link> links = new LinkedHashMap<>();
    private BleDevice bleDevice;
    private String serviceUUID;
    private String writeCharacterUUID;
    private String notifyCharacterUUID;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.context = application;
    }

    public BleManager enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    /** Writes asked to be split go out in packets of this many bytes. */
    public BleManager setSplitWriteNum(int num) {
        this.splitWriteNum = num;
        return this;
    }

    /** A connect that gets no answer is tried again this many times, this far apart. */
    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = count;
        this.reConnectInterval = interval;
        return this;
    }

    /** Kept for the caller; operations on the in-process radio finish at once. */
    public BleManager setOperateTimeout(int timeout) {
        // Stored but never read: an operation on the radio answers at once, unlike FastBle, where
        // a write, notify or MTU request that gets no answer within this time fails.
        this.operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING || !Radio.isBluetoothOn()) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        handler.post(() -> callback.onScanStarted(true));
        long heardAt = 0;
        for (Radio.Peripheral p : Radio.advertising()) {
            BleDevice device = new BleDevice(Radio.device(p.mac), p.name);
            handler.postDelayed(() -> {
                if (scanCallback == callback) {
                    scanResults.add(device);
                    callback.onScanning(device);
                }
            }, heardAt += Radio.ADVERTISING_INTERVAL_MS);
        }
        handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanState == BleScanState.STATE_SCANNING) {
            handler.removeCallbacks(scanTimeout);
            finishScan();
        }
    }

    private void finishScan() {
        BleScanCallback callback = scanCallback;
        List<BleDevice> results = new ArrayList<>(scanResults);
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
        handler.post(() -> callback.onScanFinished(results));
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        connect(device, callback, reConnectCount);
    }

    private void connect(BleDevice device, BleGattCallback callback, int retries) {
        handler.post(() -> {
            Link held = links.get(device.getMac());
            if (held != null) {
                callback.onConnectSuccess(device, held.connection.getGatt(), BluetoothGatt.GATT_SUCCESS);
                return;
            }
            Link link = new Link(device, callback);
            link.connection = Radio.connect(context, device.getMac(), link);
            if (link.connection != null) {
                links.put(device.getMac(), link);
                if (log) Log.d(TAG, "connected " + device.getName());
                callback.onConnectSuccess(device, link.connection.getGatt(), BluetoothGatt.GATT_SUCCESS);
            } else if (retries > 0) {
                handler.postDelayed(() -> connect(device, callback, retries - 1), reConnectInterval);
            } else {
                callback.onConnectFail(device, new BleException("no answer from " + device.getMac()));
            }
        });
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.remove(device.getMac());
        if (link != null) {
            link.connection.disconnect();
            handler.post(() -> link.callback.onDisConnected(true, link.device, link.connection.getGatt(), BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setServiceUUID(String uuid) {
        this.serviceUUID = uuid;
    }

    public void setWriteCharacterUUID(String uuid) {
        this.writeCharacterUUID = uuid;
    }

    public void setNotifyCharacterUUID(String uuid) {
        this.notifyCharacterUUID = uuid;
    }

    /** Enables notifications of the notify characteristic of the held device; callback replaces the previous one. */
    public void notify(BleNotifyCallback callback) {
        Link link = heldLink();
        UUID characteristic = characteristic(link, notifyCharacterUUID);
        handler.post(() -> {
            if (characteristic == null || !link.connection.setNotify(characteristic, true)) {
                callback.onNotifyFailure(new BleException("this characteristic not support notify!"));
                return;
            }
            link.notifyCharacteristic = characteristic;
            link.notifyCallback = callback;
            callback.onNotifySuccess();
        });
    }

    public void setMtu(int mtu, BleMtuChangedCallback callback) {
        Link link = heldLink();
        handler.post(() -> {
            // The requested mtu goes to the radio unchecked, unlike FastBle, which fails the
            // request through onSetMTUFailure when it is above 512 or below 23.
            int agreed = link == null ? -1 : link.connection.requestMtu(mtu);
            if (agreed < 0) {
                callback.onSetMTUFailure(new BleException("gatt requestMtu fail"));
            } else {
                callback.onMtuChanged(agreed);
            }
        });
    }

    /** Writes to the write characteristic of the held device, in packets of setSplitWriteNum when split. */
    public void write(byte[] data, boolean split, BleWriteCallback callback) {
        Link link = heldLink();
        UUID characteristic = characteristic(link, writeCharacterUUID);
        // Data is not checked: a null array throws here, and an empty array goes out as one empty
        // packet. FastBle instead reports onWriteFailure for null or empty data.
        int size = split ? splitWriteNum : data.length;
        List<byte[]> packets = new ArrayList<>();
        int i = 0;
        do {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
            i += size;
        } while (i < data.length);
        handler.post(() -> send(link, characteristic, packets, 0, callback));
    }

    private void send(Link link, UUID characteristic, List<byte[]> packets, int index, BleWriteCallback callback) {
        if (characteristic == null || !link.connection.write(characteristic, packets.get(index))) {
            callback.onWriteFailure(new BleException("write failed"));
            return;
        }
        if (log) Log.d(TAG, "write " + (index + 1) + "/" + packets.size());
        callback.onWriteSuccess(index + 1, packets.size(), packets.get(index));
        if (index + 1 < packets.size()) {
            handler.post(() -> send(link, characteristic, packets, index + 1, callback));
        }
    }

    private Link heldLink() {
        return bleDevice == null ? null : links.get(bleDevice.getMac());
    }

    /** The UUID of a characteristic of the set service, if the held device's gatt has it. */
    private UUID characteristic(Link link, String uuid) {
        if (link == null || serviceUUID == null || uuid == null) {
            return null;
        }
        BluetoothGattService service = link.connection.getGatt().getService(UUID.fromString(serviceUUID));
        BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        return c == null ? null : c.getUuid();
    }

    /** One connection: the device, its callback and who listens to its notifications. */
    private class Link implements Radio.Link {
        final BleDevice device;
        final BleGattCallback callback;
        Radio.Connection connection;
        UUID notifyCharacteristic;
        BleNotifyCallback notifyCallback;

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onNotify(UUID characteristic, byte[] value) {
            handler.post(() -> {
                if (notifyCallback != null && characteristic.equals(notifyCharacteristic)) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onDisconnected() {
            handler.post(() -> {
                if (links.get(device.getMac()) == this) {
                    links.remove(device.getMac());
                    callback.onDisConnected(false, device, connection.getGatt(), BluetoothGatt.GATT_SUCCESS);
                }
            });
        }
    }
}
