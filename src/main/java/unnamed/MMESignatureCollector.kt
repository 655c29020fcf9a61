/*
 * Requests signatures for a list of signal names from an MMEController and returns each result
 * under both its internal key and its caller key.
 */
package unnamed

import com.belnevio.MMEController

class MMESignatureCollector(
    private val controller: MMEController,
    private val scanToken: String?,
    private val appId: String,
    private val signals: List<String>,
) {
    suspend fun collect(): Map<String, String?> {
        // Turns "root" into ROOT_SIG and "malware" into MW_SIG. Using a set also drops duplicate
        // names.
        val effectiveSignals = signals.toMutableSet().apply {
            if (remove("root")) add("ROOT_SIG")
            if (remove("malware")) add("MW_SIG")
        }

        controller.stateManager.register(ConfigLambda(appId, 9))

        val results = mutableMapOf<String, String?>()

        // With a token, MW_SIG is fetched alone and taken out of the batch. Without a token it
        // stays in the batch call.
        scanToken?.let { token ->
            if (effectiveSignals.remove("MW_SIG")) {
                results["MW_SIG"] = controller.inMobile.signature("MW_SIG", token)
            }
        }

        if (effectiveSignals.isNotEmpty()) {
            results.putAll(controller.inMobile.signatures(effectiveSignals))
        }

        // Copies each internal key to its caller name, so ROOT_SIG's value also appears under
        // "root". Null values are not copied.
        listOf(
            "MW_SIG" to "malware",
            "ROOT_SIG" to "root",
            "LOG_CONFIG" to "log_config",
        ).forEach { (original, mapped) ->
            results[original]?.let { value -> results[mapped] = value }
        }

        return results
    }
}
