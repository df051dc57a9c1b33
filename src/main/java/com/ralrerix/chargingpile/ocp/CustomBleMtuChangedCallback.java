/*
 * Logs the result of MTU negotiation and counts only a granted MTU of 512 as success. The
 * three-argument variant checks the GATT status instead and, on success, asks the device to
 * rediscover its services. One shared instance is created lazily under a synchronized getter.
 */
package com.ralrerix.chargingpile.ocp;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.exception.BleException;

public class CustomBleMtuChangedCallback extends BleMtuChangedCallback {
    private static CustomBleMtuChangedCallback callback;

    public static synchronized CustomBleMtuChangedCallback getInstance() {
        if (callback == null) {
            callback = new CustomBleMtuChangedCallback();
        }
        return callback;
    }

    @Override
    public void onSetMTUFailure(BleException exception) {

    }

    @Override
    public void onMtuChanged(int mtu) {

        // Any other value, even a smaller MTU that the peer did agree to, is logged as a failure.
        if (512 == mtu) {
            Log.e("[设置Mtu]", "onMtuChanged success MTU = " + mtu);
        } else {
            Log.e("[设置Mtu]", "onMtuChanged fail " );
        }
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.e("[设置Mtu]", "onMtuChanged success MTU = " + mtu);

            /**
             * 重新发现服务列表
             */
            gatt.discoverServices();

        } else {
            Log.e("[设置Mtu]", "onMtuChanged fail " );
        }
    }
}
