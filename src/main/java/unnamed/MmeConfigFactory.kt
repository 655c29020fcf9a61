/*
 * Builds InMobileConfig objects from three sources: explicit parameters with a JSON server-keys
 * message, a wrapper configuration object, or a context loaded on a background dispatcher. The
 * parameter path checks the account GUID and the key message before it deserializes the keys with
 * the injected serializer. Failures surface as the SDK's own exception types. parseLogs maps log
 * names to the matching Logs enum values.
 */
package unnamed

import android.content.Context
import com.belnevio.InMobileConfig
import com.belnevio.InMobileFailedException
import com.belnevio.InMobileServerKeys
import com.belnevio.InvalidConfigException
import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import com.belnevio.MMEWrapperConfiguration
import kotlinx.coroutines.withContext

class MmeConfigFactory(@JvmField val serializer: JsonSerializer) {

    fun createConfig(
        accountGuid: String?,
        initMessage: ByteArray?,
        culture: String?,
        supportEmail: String?,
        timeZoneString: String?
    ): InMobileConfig {
        // Delegates with no endpoint URL and no update interval.
        return createConfig(accountGuid, initMessage, culture, supportEmail, timeZoneString, null, null)
    }

    fun createConfig(
        accountGuid: String?,
        initMessage: ByteArray?,
        culture: String?,
        supportEmail: String?,
        timeZoneString: String?,
        endPointURL: String?,
        updateInterval: Int?
    ): InMobileConfig {
        if (accountGuid.isNullOrEmpty()) {
            throw InvalidParameterException("AccountGUID is null or empty during initialize")
        }

        // Both checks run before any parsing, so an empty byte array fails with
        // InvalidParameterException rather than a parse error.
        if (initMessage == null || initMessage.isEmpty()) {
            throw InvalidParameterException("ServerKeysMessage is null or empty during initialize")
        }

        val serverKeys = try {
            // The looked-up instance is not used; the keys are read with this instance's serializer
            ServiceLocator.instance().container.rootScope.resolve(null, JsonSerializer::class, null)
            // The bytes are decoded as UTF-8 JSON; if the result is not InMobileServerKeys, the
            // cast throws and the catch below handles it.
            serializer.fromJson(
                String(initMessage, Charsets.UTF_8), InMobileServerKeys::class.java
            ) as InMobileServerKeys
        } catch (e: Throwable) {
            // Any throwable from this block, including the resolve call, is logged and then
            // replaced by InMobileFailedException.
            AppLogger.logException(e)
            throw InMobileFailedException("Failed to deserialize the server keys")
        }

        return InMobileConfig(
            accountGuid,
            serverKeys,
            culture,
            supportEmail,
            timeZoneString,
            endPointURL,
            updateInterval
        )
    }

    fun createFromWrapper(mmeWrapperConfig: MMEWrapperConfiguration): InMobileConfig {
        return try {
            val serverKeys = InMobileServerKeys(
                mmeWrapperConfig.serverKeyData.encryptionPubKey,
                mmeWrapperConfig.serverKeyData.encryptionPubKeyType,
                mmeWrapperConfig.serverKeyData.signature,
                mmeWrapperConfig.serverKeyData.signatureType,
                mmeWrapperConfig.serverKeyData.signingPubKey,
                mmeWrapperConfig.serverKeyData.signingPubKeyType
            )
            // The positions differ from createConfig: applicationID fills the culture slot,
            // support email is null, and registrationURL and logURL take the time-zone and
            // endpoint slots.
            InMobileConfig(
                mmeWrapperConfig.accountID,
                serverKeys,
                mmeWrapperConfig.applicationID,
                null,
                mmeWrapperConfig.registrationURL,
                mmeWrapperConfig.logURL,
                mmeWrapperConfig.automaticUpdateInterval
            )
        } catch (e: Exception) {
            // Any exception from reading the wrapper's fields or building the keys becomes
            // InvalidConfigException, with the original's text appended.
            throw InvalidConfigException("Invalid MMEWrapperConfiguration, $e")
        }
    }

    fun parseLogs(names: Iterable<String>): Set<MMEConstants.Logs> {
        // Unknown names are dropped and duplicates collapse into one set entry; for example, [a,
        // x, a] yields one value if only a matches a log name.
        return names.mapNotNull { name ->
            MMEConstants.Logs.values().firstOrNull { it.logName == name }
        }.toMutableSet()
    }

    suspend fun createFromContext(context: Context): Any? {
        // Suspends until the config is loaded from the context on the background dispatcher.
        return withContext(AppDispatchers.background) { ConfigLoaderLambda(context, this@MmeConfigFactory).load() }
    }
}
