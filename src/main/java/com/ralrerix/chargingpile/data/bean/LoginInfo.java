package com.ralrerix.chargingpile.data.bean;

/**
 * 登录结果 (login/mobilelogin, login/wechat): the token sent as "Bearer" on later requests.
 */
public class LoginInfo {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
