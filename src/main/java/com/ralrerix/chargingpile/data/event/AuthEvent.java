/*
 * Immutable result of one device authentication attempt: the connection it was made over, whether
 * it passed, and a message for the user.
 */
package com.ralrerix.chargingpile.data.event;

/**
 * 设备认证结果, posted on "authDevice". connectType 0 = BLE, 1 = socket.
 */
public class AuthEvent {

    private final int connectType;
    private final boolean success;
    private final String msg;

    /**
     * connectType is not checked; values other than 0 and 1 are stored as given.
     */
    public AuthEvent(int connectType, boolean success, String msg) {
        this.connectType = connectType;
        this.success = success;
        this.msg = msg;
    }

    public int getConnectType() {
        return connectType;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
