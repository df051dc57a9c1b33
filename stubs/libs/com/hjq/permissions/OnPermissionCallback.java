// Stand-in for XXPermissions' OnPermissionCallback (not served by any registry): the outcome of a
// permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param all whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never whether the user denied for good (the system no longer asks), so only the app's
     *              settings page can grant it
     */
    void onDenied(List<String> permissions, boolean never);
}
