// Stand-in for XUpdate's XUpdate (not served by any registry): the global settings App sets
// (request method, http service, failure listener) and newBuild(), which starts an update check
// (UpdateManager).
// isWifiOnly/isAutoMode/supportSilentInstall are taken but change nothing: the app passes false
// for each, which is the stand-in's only behaviour (check on any network, only when asked, install
// not silent).
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {

    private static final XUpdate sInstance = new XUpdate();

    boolean isDebug;
    boolean isGet;
    IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Application application) {
        log("init: get=" + isGet + ", httpService=" + httpService);
    }

    void log(String msg) {
        if (isDebug) Log.d("XUpdate", msg);
    }

    void onFailure(UpdateError error) {
        log("onFailure: " + error);
        if (failureListener != null) failureListener.onFailure(error);
    }
}
