/*
 * Gson bean for the version info, and the XUpdate parser that turns the server reply into an
 * UpdateEntity. parseJson reads the reply as a JsonObject and throws with the server message for
 * any code other than 1. Otherwise it maps data onto a new AppUpdateBean and copies its fields
 * across. The callback variant runs the same parse synchronously and hands the entity on.
 */
package com.ralrerix.chargingpile.data.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrerix.chargingpile.BuildConfig;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 版本信息 (index/getversion). Also XUpdate's parser for the same URL: it unwraps the
 * {code, message, data} envelope and offers an update when version is above this build's.
 */
public class AppUpdateBean implements IUpdateParser {

    /**
     * Compared with this build's integer VERSION_CODE.
     */
    private int version;
    private String versionName;
    private String content;
    private String downloadUrl;
    /** KB */
    private long size;

    public int getVersion() {
        return version;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        Gson gson = new Gson();
        JsonObject response = gson.fromJson(json, JsonObject.class);
        // A reply without a code field makes get() return null, and getAsInt then throws a
        // NullPointerException out of the parser.
        if (response.get("code").getAsInt() != 1) {
            throw new Exception(response.get("message").getAsString());
        }
        AppUpdateBean bean = gson.fromJson(response.get("data"), AppUpdateBean.class);
        // Example: server version 12 against a build with VERSION_CODE 11 gives hasUpdate true. An
        // equal or lower version gives false, but the other fields are still filled.
        return new UpdateEntity()
                .setHasUpdate(bean.version > BuildConfig.VERSION_CODE)
                .setVersionCode(bean.version)
                .setVersionName(bean.versionName)
                .setUpdateContent(bean.content)
                .setDownloadUrl(bean.downloadUrl)
                .setSize(bean.size);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(parseJson(json));
    }

    @Override
    public boolean isAsyncParser() {
        // false makes XUpdate call the synchronous parseJson(String) form.
        return false;
    }
}
