/*
 * Returns a map of signature strings. In local mode it reads three values from storage, each
 * falling back to "Error". Otherwise it encodes the url, extras and force flag with the service
 * codec, posts the payload to the configured register URL and decodes the reply.
 */
package unnamed

import com.belnevio.InvalidParameterException

import kotlin.collections.mapOf

class RegistrationLoader(
    private val service: InMobileClient,
    private val extras: Map<String?, Any?>,
    private val force: Boolean,
    private val url: String?
) {
    suspend operator fun invoke(): Map<String?, String?>? {
        // In local mode the stored signatures are returned instead of registering
        if (InMobileClient.getSettings(service).isLocalMode()) {
            val rootSignature = InMobileClient.getStorage(service).dispatch(98289, "ROOT_SIG") as String? ?: "Error"
            val malwareSignature = InMobileClient.getStorage(service).dispatch(98289, "MW_SIG") as String? ?: "Error"
            // Only the map key is lowercased; the storage lookup still uses the uppercase name.
            val logConfigKey = "LOG_CONFIG".lowercase()
            val logConfig = InMobileClient.getStorage(service).dispatch(98289, "LOG_CONFIG") as String? ?: "Error"
            return mapOf(
                "root" to rootSignature,
                "malware" to malwareSignature,
                logConfigKey to logConfig
            )
        }

        // A missing register URL fails with InvalidParameterException before anything is encoded
        // or sent.
        val registerUrl = InMobileClient.getSettings(service).getConfig().registerURL
            ?: throw InvalidParameterException("No register URL provided during setup.")

        val codec = service.getCodec()
        val payload = codec.encode(url, extras, force)

        val response = InMobileClient.getTransport(service).post(payload, registerUrl)

        val responseCodec = service.getCodec()
        // Only the Map type is checked at runtime, so entries of other types fail later when they
        // are read as strings.
        return responseCodec.decode(response) as Map<String?, String?>?
    }
}
