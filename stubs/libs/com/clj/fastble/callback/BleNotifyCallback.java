/*
 * Stand-in for the FastBle fork's BleNotifyCallback (the library is not served by any registry):
 * what BleManager.notify reports, on the main looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
