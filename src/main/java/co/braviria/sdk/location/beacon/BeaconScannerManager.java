/*
 * Static entry point that picks the beacon service variant by Android version. On 8.0 and newer,
 * commands go through the job-based BeaconScannerService; below that, through a started
 * BeaconScannerServiceLegacy. Both read beacons from the same shared tracking code.
 */
package co.braviria.sdk.location.beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.util.PermissionsUtils;

import java.util.List;

public class BeaconScannerManager {

    private static final String TAG = BeaconScannerManager.class.getCanonicalName();

    private BeaconScannerManager() {
        //no need to instantiate
    }

    public static List<VMobBeacon> getBeacons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return BeaconScannerService.getBeacons();
        } else {
            return BeaconScannerServiceLegacy.getBeacons();
        }
    }

    public static void controlService(Context context, String action) {

        // Nothing is started or stopped without location permission, stop requests included.
        if (!PermissionsUtils.canAccessLocation()) {
            Log.w(TAG, "ACCESS_FINE_LOCATION was not granted, so beacon monitoring service can not be started");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BeaconScannerService.enqueueCommand(context, action);
        } else {
            Intent intent = new Intent(context, BeaconScannerServiceLegacy.class);
            // On this path only the start action starts the service and any other action stops it,
            // while the job service treats any action other than stop as a start.
            if ("vmob.beacon_service.start".equals(action)) {
                context.startService(intent);
            } else {
                context.stopService(intent);
            }
        }
    }
}
