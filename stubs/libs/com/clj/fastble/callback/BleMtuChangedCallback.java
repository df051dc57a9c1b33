/*
 * Stand-in for the FastBle fork's BleMtuChangedCallback (the library is not served by any
 * registry): what BleManager.setMtu reports, on the main looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
