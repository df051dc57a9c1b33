/*
 * Lifecycle states of a socket connection: connecting, open, closing and closed, plus canceled.
 */
package com.ralrerix.chargingpile.ocp;

public enum SocketConnectStatus {
    /**
     * 正在连接ing
     */
    Connecting,
    /**
     * 连接成功了
     */
    Open,
    /**
     * 关闭待关闭的
     */
    Closing,
    /**
     * 已关闭了
     */
    Closed,
    /**
     * 已取消
     */
    Canceled;

}
