/*
 * Reports fingerprint state as JSON. collectJsonObjects asks the biometric gateway for its current
 * state and turns each entry of fingerprintSetChanged into one JSON element. A FailureJsonBuilder
 * built on the app context does the conversion. The companion holds three requirements: API level
 * 23, a level requirement built from null and 27, and the USE_FINGERPRINT permission.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.json.JsonArray
import ua.KeyProvider

class FingerprintStatusProvider(
    val appContext: Context,
    val biometricService: FingerprintDeviceGateway,
) : BaseStatusProvider(StringPool.get(56167), null) {

    companion object {
        @JvmField
        val fingerprintDeviceCheck = ApiLevelRequirement(23)
        @JvmField
        val fingerprintSensorCheck = ApiLevelRequirement(null, 27)
        @JvmField
        val fingerprintPermission = FingerprintPermissionName("android.permission.USE_FINGERPRINT")

        // Picks a requirement by code; the divisor is only known at run time.
        @JvmStatic
        fun fingerprintCheckFor(code: Int): Requirement? {
            // Remainders 4, 5 and 6 select the device check, the sensor check and the permission
            // in that order; any other remainder, including a negative one, gives null.
            return when (code % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
                4 -> fingerprintDeviceCheck
                5 -> fingerprintSensorCheck
                6 -> fingerprintPermission
                else -> null
            }
        }
    }

    override suspend fun collectJsonObjects(): JsonArray {
        val authState = biometricService.eventVpHttpCommand()
        // One builder serves every entry. An empty fingerprintSetChanged gives an empty JsonArray.
        val jsonBuilder = FailureJsonBuilder(appContext, false)
        return authState.fingerprintSetChanged
            .map {
                jsonBuilder
                    .buildJsonWith(
                        FingerprintEventCollector(it, authState, null)
                    )
            }
            .let { JsonArray(it) }
    }

}
