/*
 * Stand-in for the FastBle fork's BleScanCallback (the library is not served by any registry):
 * what BleManager.scan reports, on the main looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
