package com.ralrerix.chargingpile.wxapi;

/**
 * WeChat's reply to the code exchange (sns/oauth2/access_token); field names are its JSON keys.
 */
public class WeChatInfo {
    private String access_token;
    private int expires_in;
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
