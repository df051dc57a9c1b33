package com.ralrerix.chargingpile.data.bean;

/**
 * 用户信息 (index/getuser). mobile is empty for a WeChat user who has not bound a phone yet.
 */
public class UserInfo {

    private int id;
    private String mobile;
    private String nickname;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
