package unnamed

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import au.com.jalreto.domain.models.mco.BeaconData
import au.com.jalreto.exceptions.BluetoothInitialisationException
import kotlinx.coroutines.flow.MutableStateFlow
import org.altbeacon.beacon.BeaconParser

/**
 * The Bluetooth side of the in-store scan: the system Bluetooth manager, the callback that BLE
 * scan results are delivered to, and whether a scan is running.
 */
class McoBluetoothProvider(context: Context) {

    val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * The latest beacon result of the running scan.
     */
    val beaconCollection = MutableStateFlow<List<ResultWrapper<BeaconData>>>(emptyList())

    private val iBeaconParser = BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")

    /**
     * Reads iBeacon advertisements: the UUID (upper case), major and minor of each become the
     * latest beacon result. Other advertisements are ignored.
     */
    val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val scanData = result.scanRecord?.bytes ?: return
            val beacon = iBeaconParser.fromScanData(
                scanData, result.rssi, result.device, System.currentTimeMillis()
            ) ?: return
            beaconCollection.value = listOf(
                SuccessResult(BeaconData(beacon.id1.toString().uppercase(), beacon.id2.toInt(), beacon.id3.toInt()))
            )
        }

        override fun onScanFailed(errorCode: Int) {
            beaconCollection.value = listOf(
                ErrorResult(exception = BluetoothInitialisationException("Scan failed with error code: $errorCode"))
            )
        }
    }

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
