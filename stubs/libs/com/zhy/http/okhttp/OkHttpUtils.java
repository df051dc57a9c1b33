// Stand-in for okhttputils' OkHttpUtils (not served by any registry): holds the shared OkHttpClient;
// initClient(null) makes a default one.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient sClient;

    public static void initClient(OkHttpClient client) {
        sClient = client != null ? client : new OkHttpClient();
    }
}
