/*
 * Job-queue wrapper for Android 8.0 and newer. enqueueCommand queues an action, and processIntent
 * turns it into a start or stop of the shared scanner. The beacon consumer callback starts ranging
 * once the beacon manager is bound.
 */
package co.braviria.sdk.location.beacon;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;

import co.braviria.sdk.common.VMobJobService;
import co.braviria.sdk.location.beacon.model.VMobBeacon;

import java.util.List;

import org.altbeacon.beacon.BeaconConsumer;

/**
 * Beacon monitoring service used on Android 8.0 (API 26) and newer
 */
public class BeaconScannerService extends VMobJobService implements BeaconConsumer {

    private static final String TAG = BeaconScannerService.class.getCanonicalName();

    public static void enqueueCommand(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // JobIntentService requires the same job id for every enqueue of a given service class, so
        // the id is fixed.
        JobIntentService.enqueueWork(context, BeaconScannerService.class, 1003, intent);
    }

    static List<VMobBeacon> getBeacons() {
        return BeaconScannerImpl.getBeacons();
    }

    @Override
    protected final void processIntent(Intent intent) {
        BeaconScannerImpl impl = BeaconScannerImpl.getInstance();
        if ("vmob.beacon_service.stop".equals(intent.getAction())) {
            impl.stopMonitoring(this);
        } else {
            // No Service is passed, so the scanner's attempts to stop the service on missing BLE
            // or configuration do nothing here.
            impl.startMonitoring(this, null);
        }
    }

    @Override
    public void onBeaconServiceConnect() {
        BeaconScannerImpl impl = BeaconScannerImpl.getInstance();
        impl.startRanging();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}
