/*
 * Started service for Android below 8.0 that runs the shared scanner. Each start command makes
 * sure the SDK is initialised and then starts monitoring, and destruction stops it. The beacon
 * consumer callback begins ranging after bind.
 */
package co.braviria.sdk.location.beacon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.location.beacon.model.VMobBeacon;

import java.util.List;

import org.altbeacon.beacon.BeaconConsumer;

/**
 * Beacon monitoring service for devices below Android 8.0 (API 26)
 */
public class BeaconScannerServiceLegacy extends Service implements BeaconConsumer {

    private static final String TAG = BeaconScannerServiceLegacy.class.getCanonicalName();

    public static List<VMobBeacon> getBeacons() {
        return BeaconScannerImpl.getBeacons();
    }

    protected final void startMonitoring() {
        BeaconScannerImpl impl = BeaconScannerImpl.getInstance();
        impl.startMonitoring(BeaconScannerServiceLegacy.this, BeaconScannerServiceLegacy.this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs when BeaconScannerManager stops the service, or when the scanner calls stopSelf on
     * missing BLE or configuration; the stop also drops the scanner singleton.
     */
    @Override
    public void onDestroy() {
        BeaconScannerImpl impl = BeaconScannerImpl.getInstance();
        impl.stopMonitoring(BeaconScannerServiceLegacy.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the SDK is not yet initialised, it is initialised first and monitoring starts in the
        // success callback; on failure the service stops itself. Repeated start commands are
        // harmless because startMonitoring returns early while running.
        if (VMob.getInitStatus() == VMob.InitStatus.SUCCESS) {
            startMonitoring();
        } else {
            VMob.init(getApplication(), new VMob.ResultCallback() {

                @Override
                public void onSuccess(Object data) {
                    startMonitoring();
                }

                @Override
                public void onFailure(VMobException error) {
                    Log.w(TAG, "The VMob SDK failed to initialize, so stopping the service");
                    stopSelf();
                }
            });
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // unused, so a recreated start goes through the same init check.
        return START_STICKY;
    }

    @Override
    public void onBeaconServiceConnect() {
        BeaconScannerImpl impl = BeaconScannerImpl.getInstance();
        impl.startRanging();
    }
}
