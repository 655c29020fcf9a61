/*
 * Reports the device's Bluetooth adapter as a JSON array for a status provider named by
 * ProviderNames.bluetoothState(). The constructor picks a permission list by platform level and
 * hands it to DisclosureProviderFactory. On each call, loadData reads the adapter afresh and turns
 * its integer state and scan mode into fixed text labels.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import androidx.core.content.getSystemService
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class BluetoothStateProvider(
    private val context: Context,
    disclosureService: DisclosureService
) : BaseStatusProvider(
    ProviderNames.bluetoothState(),
    DisclosureProviderFactory(
        context,
        disclosureService,
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH)
        }
    )
) {

    override suspend fun loadData(): JsonArray {
        return describeBluetooth()
    }

    private fun describeBluetooth(): JsonArray {
        // Yields an empty array when there is no BluetoothManager or no adapter, and otherwise an
        // array of exactly one object. paired_devices holds the Set's toString text, not a nested
        // JSON array.
        return context.getSystemService<BluetoothManager>()?.adapter?.let { adapter ->
            JsonArray(listOf(buildJsonObject {
                put("name", adapter.name)
                put("state", state(adapter.state))
                put("scan_mode", scanMode(adapter.scanMode))
                put("is_enabled", BooleanFormatter.format(adapter.isEnabled))
                put("is_discovering", BooleanFormatter.format(adapter.isDiscovering))
                put("paired_devices", adapter.bondedDevices.toString())
            }))
        } ?: JsonArray(listOf())
    }

    // Unlisted codes become "OTHER". The turning states use a space, so STATE_TURNING_OFF gives
    // "TURNING OFF", while the scan mode labels keep underscores.
    private fun state(state: Int) = when (state) {
        BluetoothAdapter.STATE_DISCONNECTED -> "DISCONNECTED"
        BluetoothAdapter.STATE_CONNECTING -> "CONNECTING"
        BluetoothAdapter.STATE_CONNECTED -> "CONNECTED"
        BluetoothAdapter.STATE_DISCONNECTING -> "DISCONNECTING"
        BluetoothAdapter.STATE_OFF -> "OFF"
        BluetoothAdapter.STATE_ON -> "ON"
        BluetoothAdapter.STATE_TURNING_OFF -> "TURNING OFF"
        BluetoothAdapter.STATE_TURNING_ON -> "TURNING ON"
        else -> "OTHER"
    }

    private fun scanMode(scanMode: Int) = when (scanMode){
        BluetoothAdapter.SCAN_MODE_CONNECTABLE -> "CONNECTABLE"
        BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE -> "CONNECTABLE_DISCOVERABLE"
        BluetoothAdapter.SCAN_MODE_NONE -> "NONE"
        else -> "OTHER"
    }
}
