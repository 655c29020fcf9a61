/*
 * Builds upload requests from a list of log tags and sends them to the uploader in a single call.
 * Tags named in the list returned by the ConfigStore are removed first. The remaining tags are
 * mapped to log types, with one request per type. When "model" is among the tags, one more request
 * lists models whose version differs from their remote version.
 */
package unnamed

import com.belnevio.sse.models.ModelVersion

class SignatureCollector(
    val logTags: List<String>,
    val service: SignalService,
    val userId: String?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(): Any? {
        val signatures = logTags.toMutableList()
        val deactivatedLogs =
            (SignalService.dispatch(36748, service) as ConfigStore).dispatch(97201) as List<String>?
        if (deactivatedLogs != null) {
            if (deactivatedLogs.contains("root_check_logs")) {
                // remove drops only the first occurrence, so a tag listed twice still produces a
                // request.
                signatures.remove("ROOT_SIG")
            }
            if (deactivatedLogs.contains("malware_info_logs")) {
                signatures.remove("MW_SIG")
            }
        }
        // Short and SIG spellings map to the same type, so a list holding both "root" and
        // "ROOT_SIG" yields two root requests; tags not matched here are dropped.
        val logTypes = signatures.mapNotNull { logTag ->
            when (logTag) {
                "root", "ROOT_SIG" -> "root"
                "malware", "MW_SIG" -> "malware"
                "LOG_CONFIG" -> "log_config"
                else -> null
            }
        }
        // Only a single log type carries userId; for example, ["root", "malware"] gives two
        // requests that each get null.
        val callbacks = if (logTypes.size == 1) {
            listOf(RequestFactory.dispatch(1088, logTypes.first(), userId))
        } else {
            logTypes.map { logType ->
                RequestFactory.dispatch(1088, logType, null)
            }
        }

        val list2 = callbacks.toMutableList()

        if (signatures.contains("model")) {
            val remoteModels =
                (SignalService.dispatch(34586, service) as ModelRegistry).dispatch(70202) as Map<*, ModelVersion>
            val outdatedModels = remoteModels.values.filter { it.version != it.remoteVersion }
            val mapNotNull = outdatedModels.map { it.id }

            if (mapNotNull.isNotEmpty()) {
                list2.add(RequestFactory.dispatch(18366, mapNotNull))
            }
        }

        return (SignalService.dispatch(98307, service) as SignalUploader).upload(list2)
    }
}
