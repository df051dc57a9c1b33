/*
 * Declares every backend endpoint of the charging-pile service as a Retrofit method.
 * RetrofitHelper turns the interface into an implementation, and DataRepository enqueues the calls
 * it returns. Gson decodes each response into a BaseResponse envelope whose data is typed per
 * endpoint. Some endpoints leave data as a raw JsonObject or JsonElement for callers to parse. The
 * paths carry no leading slash, so they resolve relative to BASE_URL.
 */
package com.ralrerix.chargingpile.data.api;

import com.ralrerix.chargingpile.data.bean.AppUpdateBean;
import com.ralrerix.chargingpile.data.bean.ConfigInfo;
import com.ralrerix.chargingpile.data.bean.LoginInfo;
import com.ralrerix.chargingpile.data.bean.ShareAccountInfo;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kunminx.architecture.data.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Read once from a system property when the interface is first initialized, falling back to
     * the default. Retrofit rejects a base URL that does not end in a slash, and Constant appends
     * agreement paths to it by plain concatenation, so an override must keep the trailing slash.
     */
    String BASE_URL = System.getProperty("chargingpile.api", "https://charge.example/");

    @POST(value = "captcha/mobile")
    Call<BaseResponse<String>> getSmsCode(@Body Map<String, Object> params);

    @POST(value = "login/mobilelogin")
    Call<BaseResponse<LoginInfo>> smsLogin(@Body HashMap<String, Object> params);

    @POST(value = "login/wechat")
    Call<BaseResponse<LoginInfo>> wxLogin(@Body HashMap<String, Object> params);

    @POST(value = "login/bindMobile")
    Call<BaseResponse<String>> bindMobile(@Body Map<String, Object> params);

    @GET(value = "index/getuser")
    Call<BaseResponse<UserInfo>> getUserInfo();

    @GET(value = "index/getconfig")
    Call<BaseResponse<ConfigInfo>> getConfig();

    /**
     * The type integer goes out as a query string parameter, and the device list comes back as an
     * untyped JsonObject.
     */
    @GET(value = "device/mydevice")
    Call<BaseResponse<JsonObject>> getMyDeviceList(@Query("type") int type);

    /**
     * 新增设备
     */
    @POST(value = "device/create_device")
    Call<BaseResponse<JsonElement>> createDevice(@Body Map<String, Object> params);

    @POST(value = "device/delDevice")
    Call<BaseResponse<String>> delDevice(@Body HashMap<String, Object> params);

    /**
     * 更新电桩
     */
    @POST(value = "device/updateDeviceConfig")
    Call<BaseResponse<String>> updateDeviceConfig(@Body HashMap<String, Object> params);

    /**
     * 设置头像和昵称
     */
    @POST(value = "user/profile")
    Call<BaseResponse<String>> updateUser(@Body HashMap<String, Object> params);

    @POST(value = "user/caselogout")
    Call<BaseResponse<String>> logoff(@Body HashMap<String, Object> params);

    @GET(value = "shareDevice/sharelist")
    Call<BaseResponse<JsonObject>> getShareList();

    @POST(value = "shareDevice/addPerson")
    Call<BaseResponse<String>> addPerson(@Body Map<String, Object> params);

    /**
     * Shares its path with editPerson below: this GET sends the mobile in the query and fetches
     * the share account, while the POST sends changes in a JSON body.
     */
    @GET(value = "shareDevice/editPerson")
    Call<BaseResponse<ShareAccountInfo>> getPerson(@Query("mobile") String mobile);

    @POST(value = "shareDevice/editPerson")
    Call<BaseResponse<String>> editPerson(@Body Map<String, Object> params);

    @POST(value = "shareDevice/delItemShare")
    Call<BaseResponse<String>> delPerson(@Body Map<String, Object> params);

    @POST(value = "shareDevice/addItemDevice")
    Call<BaseResponse<String>> addItemDevice(@Body Map<String, Object> params);

    @POST(value = "shareDevice/delItemDevice")
    Call<BaseResponse<String>> delItemDevice(@Body Map<String, Object> params);

    @GET(value = "index/getversion")
    Call<BaseResponse<AppUpdateBean>> checkVersionInfo();

    /**
     * All four values travel as query parameters, and Retrofit drops any parameter whose value is
     * null rather than sending it empty.
     */
    @GET(value = "index/getpackage")
    Call<BaseResponse<JsonElement>> getRomPackage(@Query("vendor") String vendor,
                                                  @Query("product") String product,
                                                  @Query("model") String model,
                                                  @Query("version") String version);

    @POST(value = "index/feedback")
    Call<BaseResponse<String>> submitFeedback(@Body HashMap<String, Object> params);
}
