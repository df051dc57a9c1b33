// Stand-in for XXPermissions' IPermissionInterceptor (not served by any registry): the steps of a
// permission request, each of which a caller may wrap (HomeFragment shows an explanation around
// them). The defaults ask Android and pass the outcome on to the OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        XXPermissions.requestFromSystem(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean all, OnPermissionCallback callback) {
        callback.onGranted(grantedPermissions, all);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean never, OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, never);
    }

    /**
     * @param skipRequest true when everything was granted already and Android was not asked
     */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}
