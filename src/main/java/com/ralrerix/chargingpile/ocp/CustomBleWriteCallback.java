/*
 * Logs the outcome of BLE writes and notifies nothing else; getInstance creates one shared
 * instance on its first call and returns that instance afterwards.
 */
package com.ralrerix.chargingpile.ocp;

import android.util.Log;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

public class CustomBleWriteCallback extends BleWriteCallback {

    private static CustomBleWriteCallback instance;
    public static CustomBleWriteCallback getInstance() {
        if (instance == null) {
            instance = new CustomBleWriteCallback();
        }
        return instance;
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        // justWrite is the chunk just sent; current and total are not used.
        Log.w("[蓝牙发送]", "onWriteSuccess:  >>>>>>> 写入成功  数据长度>> " + justWrite.length);
    }

    @Override
    public void onWriteFailure(BleException exception) {
        Log.w("[蓝牙发送]", "onWriteFailure:  >>>>>>> 写入失败" + exception);
    }
}
