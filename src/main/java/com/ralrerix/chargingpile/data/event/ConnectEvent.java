/*
 * Immutable outcome of one connection attempt: success and a message. The channel it is posted on
 * tells BLE from socket.
 */
package com.ralrerix.chargingpile.data.event;

/**
 * 连接结果, posted on "bleConnect" / "socketConnect".
 */
public class ConnectEvent {

    private final boolean success;
    private final String msg;

    public ConnectEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
