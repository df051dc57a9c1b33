/*
 * Stand-in for the FastBle fork's BleWriteCallback (the library is not served by any registry):
 * what BleManager.write reports per packet, on the main looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
