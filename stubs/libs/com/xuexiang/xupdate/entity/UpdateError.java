// Stand-in for XUpdate's UpdateError (not served by any registry): why an update check or download
// ended without an update.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    /** 请求更新地址失败 */
    public static final int CHECK_HTTP_ERROR = 1;
    /** 解析更新信息失败 */
    public static final int CHECK_PARSE_ERROR = 2;
    /** 已是最新版本 */
    public static final int CHECK_NO_NEW_VERSION = 3;
    /** 下载失败 */
    public static final int DOWNLOAD_FAILED = 4;

    private final int code;

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage()
                + (getCause() != null ? ", cause=" + getCause() : "") + "}";
    }
}
