/*
 * Stand-in for ViseBle's IConnectCallback (the library is not served by any registry): what
 * ViseBle.connect reports, on the main looper.
 */
package com.vise.baseble.callback;

import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;

public interface IConnectCallback {
    void onConnectSuccess(DeviceMirror deviceMirror);

    void onConnectFailure(BleException exception);

    void onDisconnect(boolean isActive);
}
