// Stand-in for XXPermissions (not served by any registry): checks the permissions with
// ContextCompat.checkSelfPermission; what is missing is asked of Android through the activity's
// ActivityResultRegistry (RequestMultiplePermissions, i.e. ActivityCompat.requestPermissions), and
// the answer goes to the callback through the interceptor's steps.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {

    private static int sRequestCount;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Unlike the library, this stub checks nothing in the manifest and treats no permission as
     * special: every permission not yet granted goes into one runtime request to the system.
     */
    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        if (granted.size() == permissions.size()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
            interceptor.finishPermissionRequest(activity, permissions, true, callback);
        } else {
            interceptor.launchPermissionRequest(activity, permissions, callback);
        }
    }

    /**
     * Opens the app's page in the system settings, where the user can grant what was denied for good.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored, so this stub always opens the app's details page,
        // whereas the library picks the settings page that fits the given permissions, such as a
        // special-access page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void requestFromSystem(Activity activity, List<String> allPermissions,
                                  IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + sRequestCount++, new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : allPermissions) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        interceptor.grantedPermissionRequest(activity, allPermissions, granted, denied.isEmpty(), callback);
                    }
                    if (!denied.isEmpty()) {
                        interceptor.deniedPermissionRequest(activity, allPermissions, denied, never, callback);
                    }
                    interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
                }));
        launcher.get().launch(allPermissions.toArray(new String[0]));
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
