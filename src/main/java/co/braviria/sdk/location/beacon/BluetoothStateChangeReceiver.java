/*
 * Starts or stops BeaconScannerService when the system reports Bluetooth switched on or off, but
 * only while beacon monitoring is enabled in the configuration. Other states, such as switching on
 * or off still in progress, fall through the switch and are ignored.
 */
package co.braviria.sdk.location.beacon;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.braviria.sdk.configuration.ConfigurationUtils;

/**
 * A {@link BroadcastReceiver} that controls the beacons monitoring on system Bluetooth state changes.
 */
public class BluetoothStateChangeReceiver extends BroadcastReceiver
{
    private static final String TAG = BluetoothStateChangeReceiver.class.getName();

    @Override
    public void onReceive( Context context, Intent intent )
    {
        if ( ConfigurationUtils.isBeaconsMonitoringEnabled() )
        {
            // BluetoothAdapter.ERROR is the fallback when the extra is missing. It matches neither
            // case below, so such broadcasts do nothing.
            final int bluetoothStateConstant = intent.getIntExtra( BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR );

            switch ( bluetoothStateConstant )
            {
                case BluetoothAdapter.STATE_ON:
                    // Calling startService on a service that is already running creates no second
                    // instance; Android delivers another start command to the existing one.
                    context.startService( new Intent( context, BeaconScannerService.class ) );
                    break;

                case BluetoothAdapter.STATE_OFF:
                    context.stopService( new Intent( context, BeaconScannerService.class ) );
                    break;
            }
        }
    }
}
