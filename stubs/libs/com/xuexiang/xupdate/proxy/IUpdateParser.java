// Stand-in for XUpdate's IUpdateParser (not served by any registry): turns the update URL's reply
// into an UpdateEntity; the app's AppUpdateBean implements it.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    /**
     * Used instead of parseJson(String) when isAsyncParser() is true.
     */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
