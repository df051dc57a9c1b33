/*
 * Filters live BLE scan results and forwards each device whose advertised name starts with
 * "opencp_" to listeners on the "autoSearch" LiveDataBus channel; devices without a name are
 * skipped.
 */
package com.ralrerix.chargingpile.ocp;

import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.kunminx.architecture.utils.LiveDataBus;

import java.util.List;

public class AutoBleScanCallback extends BleScanCallback {

    @Override
    public void onScanStarted(boolean success) {

    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        String name = bleDevice.getName();
        // A device that advertises no name gives a null or empty name, so this check must come
        // before the startsWith call below.
        if (!TextUtils.isEmpty(name)) {
            Log.w("[自动扫描]", "onScanning: >>>>> 自动扫描中.." + name);
            if(name.startsWith("opencp_")){
                LiveDataBus.get().with("autoSearch", BleDevice.class).postValue(bleDevice);
            }
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {

    }
}
