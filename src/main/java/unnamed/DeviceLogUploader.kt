/*
 * Asks the MMEController to upload a chosen set of device log types and reports the outcome as a
 * result holding the device UUID and a new correlation ID. Location-related log types are added
 * only when the stored location disclosure flag is true, and that same flag is passed as the
 * LOCATION disclosure. execute does nothing, so callers use sendDeviceLogs directly.
 */
package unnamed

import au.com.jalreto.domain.models.fraud.DeviceKeys
import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.MMEController
import java.util.HashMap
import java.util.UUID

class DeviceLogUploader(
    val inMobileResourceProvider: InMobileResourceProvider,
    val uuidRepo: UuidRepository,
    val sharedPreferences: AppPreferences,
): BaseUseCase<Unit, Unit>(CoroutineDispatchers.background) {

    override suspend fun execute(vararg params: Unit) {}

    suspend fun sendDeviceLogs(inMobile: MMEController): ResultWrapper<DeviceKeys> {
        // Logs that are always sent
        val baseList = mutableListOf(
            "accelerometer_logs",
            "battery_info_logs",
            "bluetooth_info_logs",
            "camera_info_logs",
            "device_info_logs",
            "granted_permissions_logs",
            "malware_info_logs",
            "net_data_usage_logs",
            "power_manager_logs",
            "root_check_logs",
            "screen_logs",
            "system_settings_logs",
        )

        // Logs to append if the location disclosure has been accepted
        if (sharedPreferences.getBoolean("location_pd_accepted", false))
            // With the flag true, the 12 base types plus these 6 give 18 log types to send.
            baseList.addAll(
                listOf(
                    "gps_location_logs",
                    "polling_gps_location_logs",
                    "spoof_history_logs",
                    "telephony_info_logs",
                    "wifi_connection_logs",
                    "wifi_neighbor_logs"
                )
            )

        // Read-only copy of the list, so sendLogs receives a List rather than the mutable builder.
        val logsToSend: List<String> = baseList.toList()
        // A new correlation ID is made for each call and returned in DeviceKeys together with the
        // UUID.
        val correlationId = UUID.randomUUID().toString()
        val uuid = uuidRepo.getOrCreateUuid()
        val booleans: HashMap<MMEConstants.DISCLOSURES, Boolean> = HashMap()
        booleans[MMEConstants.DISCLOSURES.LOCATION] =
            sharedPreferences.getBoolean("location_pd_accepted", false)

        return try {
            inMobile.sendLogs(
                inMobileResourceProvider.serverUrl,
                logsToSend,
                null,
                correlationId,
                booleans,
            )
            SuccessResult(DeviceKeys(uuid, correlationId))
        } catch (e: InMobileException) {
            ErrorResult(exception = e)
        }
    }
}
