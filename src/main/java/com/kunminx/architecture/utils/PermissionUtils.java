/*
 * Requests runtime permissions through XXPermissions and reports the result to a
 * PermissionListener, showing toasts and writing log lines along the way. Both getPermissions
 * overloads handle the result the same way; the second also passes an interceptor. When a denial
 * is permanent, a confirm popup is shown that opens the system permission page.
 * reqLocationPermissions first checks that GPS or network location is on, and reports a refusal
 * without asking when neither is.
 */
package com.kunminx.architecture.utils;

import android.content.Context;
import android.location.LocationManager;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.List;

/**
 * 描述:权限检测工具类
 */

public class PermissionUtils {
    private static PermissionUtils mInstance;

    private PermissionUtils() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static PermissionUtils instance() {
        if (mInstance == null) mInstance = new PermissionUtils();
        return mInstance;
    }

    public void getPermissions(final Context context, PermissionListener listener, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted;
                        // the warning is shown, but the listener is still told they were granted.
                        if (!all) {
                            XToastUtils.warning("请您授予\"始终允许\"权限");
                        }
                        UILog.w("[---获取权限成功---]");
                        if (listener != null) listener.permissionGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the system will not ask again, so the user is sent
                        // toward settings; in both branches the listener then receives
                        // permissionRefused.
                        if (never) {
                            grantPermissionDialog(context, permissions);//拒绝并勾选不再提示
                        } else {
                            UILog.w("[---获取权限失败---]");
                            XToastUtils.error("获取权限失败");
                        }
                        if (listener != null) listener.permissionRefused();
                    }
                });
    }
    /**
     * This handles results the same way as the varargs overload; the only difference is that the
     * given interceptor is passed to XXPermissions for this request.
     */
    public void getPermissions(final Context context, PermissionListener listener, String[] permissions, IPermissionInterceptor interceptor) {
        XXPermissions.with(context)
                .permission(permissions)//添加多个一同申请
                .interceptor(interceptor)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            XToastUtils.warning("请您授予\"始终允许\"权限");
                        }
                        UILog.w("[---获取权限成功---]");
                        if (listener != null) listener.permissionGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            grantPermissionDialog(context, permissions);//拒绝并勾选不再提示
                        } else {
                            UILog.w("[---获取权限失败---]");
                            XToastUtils.error("获取权限失败");
                        }
                        if (listener != null) listener.permissionRefused();
                    }
                });
    }

    /**
     * This field is public and shared by both overloads, and because the singleton holds it, it
     * keeps a reference to the last context that built it.
     */
    public ConfirmPopupView grantPopup;

    private void grantPermissionDialog(Context context, List<String> permissions) {
        // Built once per screen and reused there; a call from another screen builds a new one with
        // its own context and permission list.
        if (grantPopup == null || grantPopup.getContext() != context)
            grantPopup = new XPopup.Builder(context).asConfirm("提示", "您已拒绝授权，请手动授予APP\"始终允许\"权限",
                    () -> {
                        // The lambda captures the context and permission list from when the popup
                        // was built, so a reused popup opens settings for that earlier list.
                        XXPermissions.startPermissionActivity(context, permissions);//跳转权限管理页
                    }).setConfirmText("去设置").setCancelText("取消");
        grantPopup.show();
    }


    /**
     * When neither location provider is on, no request is made and permissionRefused is called at
     * once; the listener is not null-checked on this path.
     */
    public void reqLocationPermissions(final Context context, PermissionListener listener, String[] permissions) {
        if (isGPSOpen(context))
            getPermissions(context, listener, permissions);
        else listener.permissionRefused();
    }

    /**
     * Location counts as on when either the GPS provider or the network provider is enabled.
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS定位
        boolean isGpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean isNetworkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsProvider || isNetworkProvider;
    }

    /**
     * These receive the request result; reqLocationPermissions also calls permissionRefused when
     * location is off.
     */
    public interface PermissionListener {
        void permissionGranted();

        void permissionRefused();
    }
}
