/*
 * One row of the shared-accounts list, filled by Gson and editable through setters. Equality and
 * hash use id alone, so a row whose nickname, phone or device count changed still equals its old
 * version.
 */
package com.ralrerix.chargingpile.data.bean;

import java.util.Objects;

/**
 * 分享账号列表项 (items of shareDevice/sharelist).
 */
public class ShareAccountItem {

    private int id;
    private String nickName;
    /**
     * A count sent by the server; nothing here keeps it in step with the devices actually shared.
     */
    private int deviceNum;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShareAccountItem && ((ShareAccountItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
