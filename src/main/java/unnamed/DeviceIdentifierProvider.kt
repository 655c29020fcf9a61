/*
 * Supplies device identifiers on request: listIdKeys names the six fields this source answers for,
 * and fetchId sends each field to its own lookup, returning null for any other field. Some values
 * come from the injected services or from the config held in stateStorage. Others are read
 * straight from secure settings, a Google services content provider, or the Widevine MediaDrm. The
 * advertising ID needs a stored config to exist already, and the resilient ID lookup throws
 * instead of returning null when the service has none.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.Uri
import android.provider.Settings
import com.belnevio.InMobileFailedException
import java.util.Locale
import java.util.UUID

/**
 * This class describes a device identifiers provider.
 */
class DeviceIdentifierProvider(
    private val context: Context,
    private val afaTokenService: AfaTokenService,
    private val resilientIdService: ResilientIdService,
    private val stateStorage: StateStorage,
) : CellDataSource {

    override fun listIdKeys(): List<DataField> {
        return listOf(
            DeviceIdentifiers.ADVERTISING_ID,
            DeviceIdentifiers.AFA_TOKEN,
            DeviceIdentifiers.ANDROID_ID,
            DeviceIdentifiers.DRMID,
            DeviceIdentifiers.GSF_ID,
            DeviceIdentifiers.RESILIENT_ID,
        )
    }

    override suspend fun fetchId(field: DataField): String? {
        return when (field) {
            DeviceIdentifiers.ADVERTISING_ID -> {
                // The advertising ID is read from the stored config, not queried. A missing config
                // means initialization has not run, which is reported as a failure rather than
                // null.
                val initialState = stateStorage.loadConfig()
                    ?: throw InMobileFailedException("The device is not initialized")
                initialState.advertisingID
            }
            DeviceIdentifiers.AFA_TOKEN -> afaTokenService.getId()
            DeviceIdentifiers.ANDROID_ID -> getAndroidId()
            DeviceIdentifiers.DRMID -> getDrmId()
            DeviceIdentifiers.GSF_ID -> {
                // Without this permission the provider is never queried and the field yields null.
                val gsfId = if (SystemUtils.hasPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")) {
                    val CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices")
                    val ID_KEY = "android_id"
                    // ID_KEY goes in as the selection argument and the value is read from column 1
                    // of the first row. An empty cursor or a null column gives null, and use
                    // closes the cursor either way.
                    context.contentResolver
                        .query(CONTENT_URI, null, null, arrayOf(ID_KEY), null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst() && !cursor.isNull(1)) {
                                cursor.getString(1)
                            } else {
                                null
                            }
                        }
                } else {
                    null
                }
                gsfId?.let {
                    // The decimal string is parsed as a Long, so a non-numeric value throws
                    // NumberFormatException. toHexString treats the value as unsigned, so 255
                    // gives "ff" and -1 gives "ffffffffffffffff". If encode returns null, the
                    // whole field is null.
                    val hex = java.lang.Long.toHexString(it.toLong())
                    IdEncoder.encode(hex, intArrayOf(89, 231, 225, 55))?.let { encoded ->
                        IdEncoder.format(encoded)
                    }
                }
            }
            DeviceIdentifiers.RESILIENT_ID -> getResilientId()
            else -> null
        }
    }

    /**
     * error throws IllegalStateException when the service returns null, so despite the nullable
     * type this never returns null.
     */
    internal fun getResilientId(): String? {
        return resilientIdService.getResilientId()
            ?: error("${DeviceIdentifiers.RESILIENT_ID.key} not found")
    }

    @SuppressLint("HardwareIds")
    internal fun getAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.lowercase(
            Locale.ROOT)
    }

    private fun getDrmId(): String? {
        val WIDEVINE_UUID = "EDEF8BA9-79D6-4ACE-A3C8-27DCD51D21ED"
        val mediaDrm = MediaDrm(UUID.fromString(WIDEVINE_UUID))
        return try {
            // The raw unique-ID bytes are turned into a string by SystemUtils.encodeToString.
            val profile = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            SystemUtils.encodeToString(profile)
        } catch (t: UnsupportedSchemeException) {
            AppLogger.debug("DRM ID is not supported by this device: ${t.message}")
            null
        } finally {
            mediaDrm.close()
        }
    }
}
