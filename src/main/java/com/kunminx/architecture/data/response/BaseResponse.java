package com.kunminx.architecture.data.response;

/**
 * 描述: 接口返回的统一外层 {"code":1,"message":"ok","data":...}，由 Gson 按字段名解析。
 * code 1 表示成功，401 表示登录失效。
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;
}
