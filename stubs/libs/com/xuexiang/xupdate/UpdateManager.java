// Stand-in for XUpdate's UpdateManager (not served by any registry): one update check. It fetches
// the update URL through the IUpdateHttpService set on XUpdate (GET or POST), parses the reply with
// the given IUpdateParser and, when the UpdateEntity has an update, asks the user in an AlertDialog;
// "升级" downloads the package through the same http service into the app's cache. No update,
// request/parse errors and download errors go to XUpdate's failure listener.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.HashMap;

public class UpdateManager {

    private final Context context;
    private final String updateUrl;
    private final IUpdateParser parser;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        parser = builder.parser;
    }

    public void update() {
        XUpdate xUpdate = XUpdate.get();
        xUpdate.log("check: " + updateUrl);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                mainHandler.post(() -> parse(result));
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> xUpdate.onFailure(new UpdateError(UpdateError.CHECK_HTTP_ERROR, "检查更新失败", throwable)));
            }
        };
        if (xUpdate.isGet) {
            xUpdate.httpService.asyncGet(updateUrl, new HashMap<>(), callback);
        } else {
            xUpdate.httpService.asyncPost(updateUrl, new HashMap<>(), callback);
        }
    }

    private void parse(String json) {
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(json, entity -> mainHandler.post(() -> onParsed(entity)));
            } else {
                onParsed(parser.parseJson(json));
            }
        } catch (Exception e) {
            XUpdate.get().onFailure(new UpdateError(UpdateError.CHECK_PARSE_ERROR, "解析更新信息失败", e));
        }
    }

    private void onParsed(UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) {
            XUpdate.get().onFailure(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已是最新版本", null));
            return;
        }
        // Asks with a plain AlertDialog offering only upgrade or cancel, unlike XUpdate, whose own
        // update dialog also offers to ignore the version and shows the download's progress.
        new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage("新版本大小：" + entity.getSize() + "KB\n\n" + entity.getUpdateContent())
                .setPositiveButton("升级", (dialog, which) -> download(entity))
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(UpdateEntity entity) {
        String url = entity.getDownloadUrl();
        File dir = new File(context.getCacheDir(), "xupdate");
        dir.mkdirs();
        String fileName = Uri.parse(url).getLastPathSegment();
        XUpdate.get().httpService.download(url, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                XUpdate.get().log("download start: " + url);
            }

            @Override
            public void onProgress(float progress, long total) {
                // Progress only reaches the debug log in this stub; XUpdate shows it to the user
                // while downloading.
                XUpdate.get().log("download: " + Math.round(progress * 100) + "% of " + total);
            }

            @Override
            public void onSuccess(File file) {
                // Installing the package is the system installer's part; the stand-in stops at the file.
                XUpdate.get().log("download done: " + file);
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> XUpdate.get().onFailure(new UpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败", throwable)));
            }
        });
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
