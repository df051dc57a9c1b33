/*
 * Plain holder for one charging order. The no-arg constructor with setters and the eight-argument
 * constructor are two ways to fill the same eight fields, and neither checks the values it is
 * given.
 */
package com.ralrerix.chargingpile.data.bean;

/**
 * 充电订单, one row of table DEVICE_ORDER (greenDao/DeviceOrderDao), filled from the pile's
 * Ocp.OrderSummary. createTime is in epoch seconds.
 */
public class DeviceOrder {

    /**
     * Number of the pile the order came from, kept as text; this is what ties an order to a
     * device.
     */
    private String deviceNumber;
    /**
     * long, so order ids beyond the int range fit.
     */
    private long orderId;
    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to a millisecond-based time
     * API. For example, 90 s is 90000 ms.
     */
    private long createTime;
    private int orderState;
    private int stopReason;
    private int chargeStartTime;
    private int chargeEndTime;
    private int totalElec;

    public DeviceOrder() {
    }

    /**
     * Arguments go in field order. The compiler cannot tell neighbours of the same type apart, so
     * callers must keep this order.
     */
    public DeviceOrder(String deviceNumber, long orderId, long createTime, int orderState, int stopReason,
                       int chargeStartTime, int chargeEndTime, int totalElec) {
        this.deviceNumber = deviceNumber;
        this.orderId = orderId;
        this.createTime = createTime;
        this.orderState = orderState;
        this.stopReason = stopReason;
        this.chargeStartTime = chargeStartTime;
        this.chargeEndTime = chargeEndTime;
        this.totalElec = totalElec;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getStopReason() {
        return stopReason;
    }

    public void setStopReason(int stopReason) {
        this.stopReason = stopReason;
    }

    public int getChargeStartTime() {
        return chargeStartTime;
    }

    public void setChargeStartTime(int chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public int getChargeEndTime() {
        return chargeEndTime;
    }

    public void setChargeEndTime(int chargeEndTime) {
        this.chargeEndTime = chargeEndTime;
    }

    public int getTotalElec() {
        return totalElec;
    }

    public void setTotalElec(int totalElec) {
        this.totalElec = totalElec;
    }
}
