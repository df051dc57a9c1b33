/*
 * Stand-in for ViseBle's BleConfig (the library is not served by any registry): the settings
 * ViseBle.config() takes. Scans last scanTimeout; a connect with no answer is tried again
 * connectRetryCount times, connectRetryInterval apart; at most maxConnectCount links are kept.
 * The other values are kept for the caller: operations on the in-process radio finish at once.
 */
package com.vise.baseble.common;

public class BleConfig {
    private int scanTimeout = 10000;
    private int scanRepeatInterval;
    private int connectTimeout = 10000;
    private int operateTimeout = 5000;
    private int connectRetryCount;
    private int connectRetryInterval = 1000;
    private int operateRetryCount;
    private int operateRetryInterval = 1000;
    private int maxConnectCount = 5;

    public int getScanTimeout() {
        return scanTimeout;
    }

    public BleConfig setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public BleConfig setScanRepeatInterval(int scanRepeatInterval) {
        this.scanRepeatInterval = scanRepeatInterval;
        return this;
    }

    public BleConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public BleConfig setOperateTimeout(int operateTimeout) {
        this.operateTimeout = operateTimeout;
        return this;
    }

    public int getConnectRetryCount() {
        return connectRetryCount;
    }

    public BleConfig setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
        return this;
    }

    public int getConnectRetryInterval() {
        return connectRetryInterval;
    }

    public BleConfig setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
        return this;
    }

    public BleConfig setOperateRetryCount(int operateRetryCount) {
        this.operateRetryCount = operateRetryCount;
        return this;
    }

    public BleConfig setOperateRetryInterval(int operateRetryInterval) {
        this.operateRetryInterval = operateRetryInterval;
        return this;
    }

    public int getMaxConnectCount() {
        return maxConnectCount;
    }

    public BleConfig setMaxConnectCount(int maxConnectCount) {
        this.maxConnectCount = maxConnectCount;
        return this;
    }
}
