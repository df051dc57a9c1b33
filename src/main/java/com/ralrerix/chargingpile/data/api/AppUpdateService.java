/*
 * Implements XUpdate's HTTP hook on one shared OkHttpClient. asyncGet and asyncPost build a
 * request from the params map and both pass it to enqueue(), which turns a 2xx response body into
 * onSuccess with its text and anything else into onError. download streams the file to
 * path/fileName, reporting start, progress and the result. It keeps the Call in a map keyed by URL
 * so cancelDownload can stop it, and the entry is removed on every outcome.
 */
package com.ralrerix.chargingpile.data.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求: the version check (GET with query / POST with a JSON body) and the APK
 * download, on OkHttp. Callbacks run on OkHttp's threads.
 */
public class AppUpdateService implements IUpdateHttpService {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Keyed by URL, so a second download of the same URL replaces the first entry and
     * cancelDownload then reaches only the newer call.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. This happens on the
        // caller's thread, before anything is queued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Each value is turned to text with String.valueOf, so a null value is sent as the
            // text "null".
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        // The whole params map is sent as one JSON object in the body.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params));
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on both paths so the connection is released.
                // body.string() reads the whole response into memory.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onSuccess(body.string());
                    } else {
                        // A non-2xx status is reported as an IOException naming the code and
                        // message, for example "HTTP 404 Not Found".
                        callBack.onError(new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Registered before enqueue, so cancelDownload can find the call even before any response
        // arrives.
        downloads.put(url, call);
        // onStart runs on the caller's thread; every later callback comes from OkHttp's threads.
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                downloads.remove(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // An existing file with this name is overwritten by the FileOutputStream.
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported, only onStart and the final result.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Progress is a fraction from 0 to 1. Example: 4194304 bytes done of
                            // 16777216 gives 0.25 with total 16777216.
                            if (total > 0) callback.onProgress(done / (float) total, total);
                        }
                    }
                    callback.onSuccess(file);
                } catch (IOException e) {
                    // A cancel during the read surfaces here as an IOException, so a cancelled
                    // download also ends in onError. The partly written file is left in place.
                    callback.onError(e);
                } finally {
                    // The entry is removed whether the copy succeeded or failed.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Removing first means the download's own later remove finds nothing.
        Call call = downloads.remove(url);
        if (call != null) call.cancel();
    }
}
