/*
 * Stand-in for ViseBle's ScanCallback (the library is not served by any registry): one scan over the
 * in-process radio (com.ralrerix.chargingpile.standin.radio.Radio). It reports each device the
 * filter passes, then times out after ViseBle.config()'s scan timeout, or finishes when stopped.
 */
package com.vise.baseble.callback.scan;

import android.os.Handler;
import android.os.Looper;

import com.ralrerix.chargingpile.standin.radio.Radio;
import com.vise.baseble.ViseBle;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

public abstract class ScanCallback {
    protected final IScanCallback scanCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeDeviceStore store = new BluetoothLeDeviceStore();
    private boolean scanning;
    private final Runnable timeout = this::onTimeout;

    public ScanCallback(IScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    /** The device to report, or null to pass it over. */
    protected abstract BluetoothLeDevice onFilter(BluetoothLeDevice device);

    public void start() {
        if (scanning) {
            return;
        }
        scanning = true;
        store = new BluetoothLeDeviceStore();
        long heardAt = 0;
        for (Radio.Peripheral p : Radio.advertising()) {
            BluetoothLeDevice device = new BluetoothLeDevice(Radio.device(p.mac), p.name);
            handler.postDelayed(() -> {
                if (scanning && onFilter(device) != null) {
                    store.addDevice(device);
                    onFound(device);
                }
            }, heardAt += Radio.ADVERTISING_INTERVAL_MS);
        }
        handler.postDelayed(timeout, ViseBle.config().getScanTimeout());
    }

    public void stop() {
        if (scanning) {
            scanning = false;
            handler.removeCallbacks(timeout);
            scanCallback.onScanFinish(store);
        }
    }

    private void onTimeout() {
        scanning = false;
        scanCallback.onScanTimeout();
    }

    protected void onFound(BluetoothLeDevice device) {
        scanCallback.onDeviceFound(device);
    }
}
