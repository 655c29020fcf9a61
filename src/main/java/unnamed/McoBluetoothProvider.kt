package unnamed

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.content.Context
import au.com.jalreto.domain.models.mco.BeaconData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Bluetooth side of the in-store scan: the system Bluetooth manager, the callback that BLE
 * scan results are delivered to, and whether a scan is running.
 */
class McoBluetoothProvider(context: Context, val leScanCallback: ScanCallback) {

    val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * The beacon results the scan callback has delivered, oldest first.
     */
    val beaconCollection = MutableStateFlow<List<ResultWrapper<BeaconData>>>(emptyList())

    /**
     * Set when a scan is started and cleared when it is stopped.
     */
    var isScanning: Boolean = false

    /**
     * Whether the device has a Bluetooth adapter at all.
     */
    fun hasBluetooth(): Boolean = bluetoothManager.adapter != null

    val isEnabled: Boolean
        get() = bluetoothManager.adapter?.isEnabled == true
}
