/*
 * Reports the device's power state as a JSON array holding one object, for a status provider.
 * loadData looks up PowerManager and writes thermal status, location power-save mode and three
 * boolean flags. The two private helpers turn the platform's integer constants into their constant
 * names as strings. When no PowerManager is available, the same five keys are still written, with
 * nulls and false, so consumers always see one shape.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.os.Build
import android.os.PowerManager
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PowerStateCollector(private val appContext: Context) : BaseStatusProvider(ResourceLookup.getString(9734), null) {

  override suspend fun loadData(): JsonArray = buildJsonArray  {
    // ContextCompat.getSystemService can return null, which sends control to the placeholder
    // branch below.
    val powerManager: PowerManager? = ContextCompat.getSystemService(appContext, PowerManager::class.java)
    if (powerManager != null) {
      add(buildJsonObject {
        put("thermal_status", getThermalStatus(powerManager))
        put("location_power_save_mode", getLocationPowerSaveMode(powerManager))
        put("is_power_save_mode", powerManager.isPowerSaveMode)
        put("is_interactive", powerManager.isInteractive)
        put("is_device_idle", powerManager.isDeviceIdleMode)
      })
    } else {
      // Same keys as the branch above, so a missing service shows up only through null and false
      // values, not through a missing field.
      add(buildJsonObject {
        put("thermal_status", JsonNull)
        put("location_power_save_mode", JsonNull)
        put("is_power_save_mode", false)
        put("is_interactive", false)
        put("is_device_idle", false)
      })
    }
  }

  /**
   * getCurrentThermalStatus exists only from API 29 (Q). On older releases this returns null, and
   * put stores it as JSON null. On API 29 and later, any code not listed, including the none
   * status itself, falls through to "THERMAL_STATUS_NONE".
   */
  private fun getThermalStatus(powerManager: PowerManager): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      when (powerManager.getCurrentThermalStatus()) {
        PowerManager.THERMAL_STATUS_LIGHT -> "THERMAL_STATUS_LIGHT"
        PowerManager.THERMAL_STATUS_MODERATE -> "THERMAL_STATUS_MODERATE"
        PowerManager.THERMAL_STATUS_SEVERE -> "THERMAL_STATUS_SEVERE"
        PowerManager.THERMAL_STATUS_CRITICAL -> "THERMAL_STATUS_CRITICAL"
        PowerManager.THERMAL_STATUS_EMERGENCY -> "THERMAL_STATUS_EMERGENCY"
        PowerManager.THERMAL_STATUS_SHUTDOWN -> "THERMAL_STATUS_SHUTDOWN"
        else -> "THERMAL_STATUS_NONE"
      }
    } else {
      null
    }
  }

  /**
   * Returns the constant's name for the four listed modes. The no-change mode and any unrecognised
   * code both give "LOCATION_MODE_NO_CHANGE".
   */
  private fun getLocationPowerSaveMode(powerManager: PowerManager): String {
    return when (powerManager.locationPowerSaveMode) {
      PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF"
      PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF"
      PowerManager.LOCATION_MODE_FOREGROUND_ONLY -> "LOCATION_MODE_FOREGROUND_ONLY"
      PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF -> "LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF"
      else -> "LOCATION_MODE_NO_CHANGE"
    }
  }
}
