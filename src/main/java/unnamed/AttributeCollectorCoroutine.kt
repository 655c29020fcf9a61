/*
 * Collects three fingerprint attributes into an AttributeCollector, in the order fp_status,
 * fp_checked_at, fp_set_changed. For each one, checkConstraints is asked first; a non-null result
 * is added to entries as is. Otherwise the value is fetched via dispatch and put into jsonBuilder.
 * A failure is logged and reported under that attribute's key, and collection then goes on to the
 * next attribute.
 */
package unnamed

import kotlinx.serialization.json.put

class AttributeCollectorCoroutine(
    private val source: BiometricResult,
    private val flags: AuthEventInfo
) {

    suspend fun invoke(data: AttributeCollector) {
        val cachedStatus = data.checkConstraints("fp_status", emptyList())
        if (cachedStatus != null) {
            data.entries.add(cachedStatus)
        } else {
            runCatching {
                // The inner getOrThrow rethrows into the outer runCatching, so a throwing dispatch
                // or a non-String result (failed cast) both end in onFailure.
                runCatching { source.dispatch(83165) as String? }.getOrThrow()
            }.onSuccess { value ->
                data.jsonBuilder.put("fp_status", value)
            }.onFailure {
                Log2.journal.logFormatted("Collection of attribute fp_status failed.")
                Log2.journal.logException(it)
                data.reportThrowable("fp_status", it)
            }
        }

        val cachedCheckedAt = data.checkConstraints("fp_checked_at", emptyList())
        if (cachedCheckedAt != null) {
            data.entries.add(cachedCheckedAt)
        } else {
            runCatching {
                runCatching { source.dispatch(41044) as String? }.getOrThrow()
            }.onSuccess { value ->
                data.jsonBuilder.put("fp_checked_at", value)
            }.onFailure {
                Log2.journal.logFormatted("Collection of attribute fp_checked_at failed.")
                Log2.journal.logException(it)
                data.reportThrowable("fp_checked_at", it)
            }
        }

        // The lookups and casts run outside runCatching, so a failed cast here ends invoke rather
        // than being reported.
        val cachedSetChanged = data.checkConstraints(
            "fp_set_changed",
            listOf<Requirement>(
                GlobalConfig.lookup(100441) as FingerprintSensorCheck,
                GlobalConfig.lookup(70202) as FingerprintSensorCheck,
                GlobalConfig.lookup(66963) as FingerprintEnrollment
            )
        )
        if (cachedSetChanged != null) {
            data.entries.add(cachedSetChanged)
        } else {
            runCatching {
                runCatching {
                    // A Boolean becomes "true" or "false" text; null stays null and is written as
                    // a JSON null.
                    val value = flags.dispatch(66964) as Boolean?
                    value?.toString()
                }.getOrThrow()
            }.onSuccess { value ->
                data.jsonBuilder.put("fp_set_changed", value)
            }.onFailure {
                Log2.journal.logFormatted("Collection of attribute fp_set_changed failed.")
                Log2.journal.logException(it)
                data.reportThrowable("fp_set_changed", it)
            }
        }
    }
}
