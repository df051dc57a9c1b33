/*
 * Unwraps the server's BaseResponse envelope for every Retrofit call. Only an HTTP success with a
 * body whose code is 1 reaches onSuccess; every other outcome goes to onFailed, which by default
 * logs and toasts the message. A business code of 401 also logs the user out through
 * DataRepository before onFailed runs.
 */
package com.ralrerix.chargingpile.data.api;

import com.kunminx.architecture.data.response.BaseResponse;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        UILog.w("[NET] - onResponse  >>>>>>>>");
        BaseResponse<T> baseResponse = response.body();
        // Retrofit leaves the body null on non-2xx statuses, so both checks are needed before
        // reading the code.
        if (response.isSuccessful() && baseResponse != null) {
            if (baseResponse.code == 1) {
                // data is passed on as is and may be null when the server sends code 1 without a
                // payload.
                onSuccess(baseResponse.data);
            } else if (baseResponse.code == 500) {
                onFailed(baseResponse.code, baseResponse.message);
            } else if (baseResponse.code == 201) {
                onFailed(baseResponse.code, baseResponse.message);
            } else if (baseResponse.code == 401) {
                DataRepository.instance().logout();
                onFailed(baseResponse.code, baseResponse.message);
            } else {
                onFailed(baseResponse.code, baseResponse.message);
            }
        } else {
            onFailed(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            onFailed(exception.code(), exception.message());
        } else {
            // -1 marks transport errors such as timeouts or a lost connection, which carry no HTTP
            // status.
            onFailed(-1, t.getMessage());
        }
    }

    protected abstract void onSuccess(T data);

    /**
     * A subclass that overrides this loses the log and the toast unless it calls super.
     */
    protected void onFailed(int code, String message) {
        UILog.e("[NET] - onFailed: " + message);
        XToastUtils.toast(message);
    }
}
