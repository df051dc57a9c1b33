/*
 * Stand-in for ViseBle's SingleFilterScanCallback (the library is not served by any registry):
 * looks for the one device with this name and stops the scan when it is found.
 */
package com.vise.baseble.callback.scan;

import android.text.TextUtils;

import com.vise.baseble.model.BluetoothLeDevice;

public class SingleFilterScanCallback extends ScanCallback {
    private String deviceName;

    public SingleFilterScanCallback(IScanCallback scanCallback) {
        super(scanCallback);
    }

    public SingleFilterScanCallback setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    @Override
    protected BluetoothLeDevice onFilter(BluetoothLeDevice device) {
        return TextUtils.equals(device.getName(), deviceName) ? device : null;
    }

    @Override
    protected void onFound(BluetoothLeDevice device) {
        super.onFound(device);
        stop();
    }
}
