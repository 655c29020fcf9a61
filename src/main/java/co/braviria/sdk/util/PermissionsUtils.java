package co.braviria.sdk.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionsUtils {

    private PermissionsUtils() {

    }

    private static boolean hasPermission(String permission) {
        // Requires ContextUtils.setApplication to have run. Otherwise getAppContext() returns null
        // and this call fails.
        return ContextUtils.getAppContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks whether the ACCESS_FINE_LOCATION permission has been granted to the application.
     * - If the device runs an SDK lower than 23, the permission is granted.
     * - If the device runs an SDK >= 23, a permission check is performed.
     * @return true if the location can be accessed, false otherwise.
     */
    public static boolean canAccessLocation() {
        // Below API 23, permissions are granted at install, so no runtime check is made.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean canAccessNetworkState() {
        // Checked on every API level, unlike location. A permission missing from the manifest
        // gives false.
        return hasPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static boolean canReadPhoneState() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE);
    }
}
