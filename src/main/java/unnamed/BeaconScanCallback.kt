/*
 * Turns Bluetooth LE scan results into beacon readings: onScanResult hands the manufacturer data
 * stored under id 0x004C to handleBeaconData on a Default-dispatcher coroutine. handleBeaconData
 * parses a 23-byte frame and emits a success result, then a NoneResult, on beaconResults. Data of
 * any other size, or a missing entry, emits nothing, and scan failures are only logged.
 */
package unnamed

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.SparseArray
import au.com.jalreto.domain.models.mco.BeaconData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class BeaconScanCallback(
    private val iBeaconDetector: IBeaconDetector,
    private val configRepo: ConfigRepository
) : ScanCallback() {

    val beaconResults = ResultEmitter()

    // Parse the iBeacon data based on specified format, publish it, then publish an empty result
    suspend fun handleBeaconData(data: ByteArray?) {

        // Bytes 2..17 become the UUID as upper-case hex in 8-4-4-4-12 groups, with each byte
        // printed as two digits by %02X.
        val uuid = if (!data.isNullOrEmpty() && data.size == 23) {
            String.format(
                "%02X%02X%02X%02X-%02X%02X-%02X%02X-%02X%02X-%02X%02X%02X%02X%02X%02X",
                *data.slice(2 until 18).toTypedArray()
            )
        } else {
            null
        }

        val major = if (uuid != null && !data.isNullOrEmpty() && data.size == 23) {
            // Bytes 18..19 are read big-endian, so 0x01, 0x2C give "012C", which is 300; minor
            // does the same with bytes 20..21.
            String.format("%02X%02X", *data.slice(18 until 20).toTypedArray()).toInt(16)
        } else {
            null
        }

        val minor = if (major != null && !data.isNullOrEmpty() && data.size == 23) {
            String.format("%02X%02X", *data.slice(20 until 22).toTypedArray()).toInt(16)
        } else {
            null
        }

        if (minor == null) return

        beaconResults.flow.emit(SuccessResult(BeaconData(uuid, major, minor)))
        beaconResults.flow.emit(NoneResult<BeaconData>())
    }

    override fun onScanFailed(errorCode: Int) {
        GlobalScope.launch(Dispatchers.Default) {
            Timber.e("Scan failed with error code: %d", errorCode)
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val manufacturerData: SparseArray<ByteArray>? = result.scanRecord?.manufacturerSpecificData
        GlobalScope.launch(Dispatchers.Default) {
            // iBeacon frames are carried under manufacturer id 0x004C
            handleBeaconData(manufacturerData?.get(0x004C))
        }
    }
}
