package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import au.com.jalreto.domain.models.mco.McoServiceStatus

/**
 * Watches what the Pay & Go scan needs (Bluetooth on, location permission, location services)
 * and reports each change as a [McoServiceStatus] to the registered listener.
 */
class McoServiceReceiver(
    private val context: Context,
    val locationHelper: LocationHelper,
    val locationCallback: LocationResultCallback,
    private val appContext: Context,
) : BroadcastReceiver() {

    private var listener: ((McoServiceStatus) -> Unit)? = null

    /**
     * Called when the screen asks to connect to the in-store scanner.
     */
    var onConnectAttempt: (() -> Unit)? = null

    /**
     * Request key of the last scan started, so its result can be handed back to the right option.
     */
    var pendingRequestKey: String? = null

    fun currentStatus(): McoServiceStatus {
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return McoServiceStatus(
            isBluetoothEnabled = bluetoothManager?.adapter?.isEnabled == true,
            isLocationPermissionGranted = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED,
            isLocationServiceEnabled = locationManager?.let { LocationManagerCompat.isLocationEnabled(it) } == true,
        )
    }

    /**
     * Starts listening; the listener gets the current status straight away.
     */
    fun register(listener: (McoServiceStatus) -> Unit) {
        unregister()
        this.listener = listener
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        ContextCompat.registerReceiver(appContext, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        listener(currentStatus())
    }

    fun unregister() {
        if (listener != null) {
            listener = null
            appContext.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.invoke(currentStatus())
    }

    fun onAttemptToConnectToScanner() {
        onConnectAttempt?.invoke()
    }
}
