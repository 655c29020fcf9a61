package unnamed

import android.Manifest
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.getSystemService
import com.belnevio.MMEConstants
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

/**
 * [BaseStatusProvider] subclass that scans for nearby Wi‑Fi networks using [WifiManager].
 *
 * Requests the Wi‑Fi state and location permissions (fine from Android 10 on, coarse before)
 * along with the location disclosure.
 */
class WifiScanner(
    val appContext: Context,
    disclosureService: DisclosureService,
) : BaseStatusProvider(
    name = StatusIdentifiers.forCode(57262),
    disclosureProvider = DisclosureProviderFactory(
        appContext = appContext,
        disclosureService = disclosureService,
        permissions = listOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            // Scan results need fine location from Android 10 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_FINE_LOCATION
            else Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        disclosures = listOf(MMEConstants.DISCLOSURES.LOCATION)
    )
) {


    /**
     * Attempts to collect information about nearby Wi-Fi networks.
     * This requires location permissions.
     */
    override suspend fun loadData(): JsonArray = buildJsonArray {
        // A null service and disabled Wi-Fi both yield an empty array rather than an error.
        val wifiManager = appContext.getSystemService<WifiManager>()

        // Check if Wi-Fi is enabled
        if (wifiManager == null || !wifiManager.isWifiEnabled) {
            return@buildJsonArray
        }

        // Initiate a scan
        wifiManager.startScan()

        // The result of startScan is not checked and the scan runs asynchronously, so these may be
        // cached results from an earlier scan.
        val results = wifiManager.scanResults

        // Each network becomes one object. "n" is null when no SSID is available.
        results?.forEach { scanResult ->
            val ssid: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 onwards, use the wifiSsid property
                scanResult.wifiSsid?.toString()
            } else {
                // For older versions, we must use the deprecated one.
                @Suppress("DEPRECATION")
                scanResult.SSID
            }

            addJsonObject {
                // A null SSID is written as JSON null rather than being omitted.
                put("n", ssid)
                put("a", scanResult.BSSID)
                put("q", scanResult.level)
                put("f", scanResult.frequency)
                put("b", scanResult.capabilities)
                // The timestamp is in microseconds since boot, not wall-clock time.
                put("d", scanResult.timestamp)
            }
        }
    }
}
