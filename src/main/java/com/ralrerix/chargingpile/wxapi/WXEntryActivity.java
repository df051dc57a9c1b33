/*
 * Receives the WeChat SDK's answer to a login request and turns a granted auth code into a
 * WeChatInfo. onCreate hands the launching intent to the SDK, which calls back onResp on this same
 * activity. A successful reply's code is exchanged over HTTP for WeChat's token reply, which Gson
 * parses. The result is posted on the LiveDataBus channel "wxLogin" only when it carries an
 * openid. Every path, including refusal, network failure and a reply without openid, ends by
 * finishing the activity on the UI thread.
 */
package com.ralrerix.chargingpile.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.kunminx.architecture.utils.LiveDataBus;
import com.ralrerix.chargingpile.wxapi.util.WXUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信授权回调：用 code 换取 openid，经 LiveDataBus "wxLogin" 发出 WeChatInfo 后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXUtil.APP_ID, false);
        // handleIntent parses the intent and calls onResp on this handler; without it nothing runs
        // and the activity would stay open with no view.
        api.handleIntent(getIntent(), this);
    }

    /**
     * A granted auth is exchanged off the main thread; a refused or cancelled one just closes.
     */
    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK, such as a cancel or a denial, closes the screen without
        // posting, so "wxLogin" observers hear nothing.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        // The setting chargingpile.wechat replaces the WeChat OAuth base.
        HttpUrl url = HttpUrl.get(System.getProperty("chargingpile.wechat", "https://api.weixin.qq.com/"))
                .newBuilder("sns/oauth2/access_token")
                .addQueryParameter("appid", WXUtil.APP_ID)
                .addQueryParameter("secret", WXUtil.APP_SECRET)
                .addQueryParameter("code", ((SendAuth.Resp) resp).code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        // enqueue runs the call on OkHttp's worker threads, so both callbacks below are off the
        // main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "access_token: " + e);
                // finish is posted to the UI thread because this callback runs on a worker thread.
                runOnUiThread(WXEntryActivity.this::finish);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error reply from WeChat has no openid key and parses to a WeChatInfo whose
                // openid is null, which the next check filters out.
                WeChatInfo info = new Gson().fromJson(response.body().string(), WeChatInfo.class);
                if (info != null && info.getOpenid() != null) {
                    // postValue rather than setValue, since LiveData only allows setValue on the
                    // main thread.
                    LiveDataBus.get().with("wxLogin", WeChatInfo.class).postValue(info);
                }
                runOnUiThread(WXEntryActivity.this::finish);
            }
        });
    }
}
