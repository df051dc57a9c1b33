/*
 * Reports BLE scan progress to the rest of the app through the searchBleDevice channel of
 * LiveDataBus. A device seen during the scan is posted only if its name starts with opencp_. When
 * the scan finishes, null is posted, which observers can use as the end-of-scan marker.
 */
package com.ralrerix.chargingpile.ocp;

import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.kunminx.architecture.utils.DateUtils;
import com.kunminx.architecture.utils.LiveDataBus;

import java.util.List;

public class CustomBleScanCallback extends BleScanCallback {



    @Override
    public void onScanStarted(boolean success) {
        Log.w("[扫描]", "onScanStarted: >>>>> 扫描开始" + (success));
        Log.w("[扫描]", "onScanStarted: >>>>> 扫描开始" + DateUtils.yyyyMMddHHmmssTime());
    }

    @Override
    public void onScanning(BleDevice result) {
        String deviceName = result.getName();
        Log.w("[扫描]", "onScanning: >>>>> 扫描中.." + result.getDevice().getName());
        Log.w("[扫描]", "onScanning: >>>>> 扫描中.." + result.getName());
        // Null or empty names are rejected before the prefix check, so only named opencp_ devices
        // reach observers.
        if(!TextUtils.isEmpty(deviceName) && deviceName.startsWith("opencp_")) {
            LiveDataBus.get().with("searchBleDevice", BleDevice.class).postValue(result);
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        Log.w("[蓝牙扫描]", "扫描结束>>>>> " + DateUtils.yyyyMMddHHmmssTime());
        LiveDataBus.get().with("searchBleDevice", BleDevice.class).postValue(null);
    }
}
