/*
 * Starts WeChat login. The shared instance's loginWechat registers APP_ID with the SDK, checks
 * that WeChat is installed, and sends a SendAuth request. WeChat answers through WXEntryActivity,
 * which also reads APP_ID and APP_SECRET from here.
 */
package com.ralrerix.chargingpile.wxapi.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.utils.XToastUtils;

/**
 * 微信登录：向微信发起授权请求，结果由 WXEntryActivity 接收
 */
public class WXUtil {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static final WXUtil INSTANCE = new WXUtil();

    public static WXUtil instance() {
        return INSTANCE;
    }

    public void loginWechat(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        // Without WeChat installed only a toast is shown and no request is sent, so
        // WXEntryActivity is never started.
        if (!api.isWXAppInstalled()) {
            XToastUtils.toast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
