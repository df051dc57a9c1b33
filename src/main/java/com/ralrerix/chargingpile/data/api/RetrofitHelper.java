/*
 * Builds the single OkHttp client and Retrofit instance behind ApiService and exposes the
 * generated implementation through api(). Each request first passes through an interceptor that
 * attaches the current token as a Bearer header. It then passes through a body-level logger that
 * writes to UILog with that header redacted.
 */
package com.ralrerix.chargingpile.data.api;

import android.text.TextUtils;

import com.xuexiang.xui.logs.UILog;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private final ApiService apiService;

    /**
     * Values are in seconds: connect and write use DEFAULT_TIME_OUT, and reads use
     * DEFAULT_READ_TIME_OUT. A slower server surfaces in BaseCallBack as onFailure with code -1.
     */
    private static final int DEFAULT_TIME_OUT = 5;
    private static final int DEFAULT_READ_TIME_OUT = 5;


    public static RetrofitHelper getInstance() {
        return InstanceHolder.instance ;
    }

    /**
     * The JVM initializes the holder class on the first getInstance call, so creation is lazy and
     * happens exactly once without explicit locking.
     */
    private static final class InstanceHolder {
        static final RetrofitHelper instance = new RetrofitHelper();
    }

    private RetrofitHelper() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(UILog::w)
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the log
        loggingInterceptor.redactHeader("Authorization");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Looked up per request, so a token set after login applies to the next call
                    // without rebuilding the client.
                    String token = DataRepository.instance().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        Request request = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + token)
                                .build();
                        return chain.proceed(request);
                    }
                    return chain.proceed(chain.request());
                })
                .addInterceptor(loggingInterceptor)
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 60, TimeUnit.SECONDS))
                .build();
        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建接口服务实体类
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService api() {
        return apiService;
    }
}
