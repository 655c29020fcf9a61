package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspend body that submits InMobile logs:
// 1. Map the requested logs to LogEntry values, dropping the ones without an entry.
// 2. Determine whether ANDROID_MESSAGE_DIGEST is requested.
// 3. If nothing matched and logs isn't empty -> throw InvalidParameterException.
// 4. Resolve transactionId (random UUID string if null/empty).
// 5. Read the log URL from the setup configuration; throw InvalidParameterException if null.
// 6. Build the payload through the log collector.
// 7. Send the payload to the log URL and hand the response back to the log collector.
// 8. Return mapOf("transactionId" to resolvedTxnId).
internal suspend fun InMobileClient.submitLogs(
    logs: Collection<MMEConstants.Logs>?,
    transactionId: String?,
    context: Map<String, String>?,
    metadata: Map<String, String>?,
    lifecycleMode: MMEConstants.MLEventType
): Map<String, String> {
    // A null logs collection gives an empty entry list.
    val logEntries = logs?.mapNotNull { EnumResolver.findEnum(30242, it) } ?: emptyList()
    val requestedMessageDigest =
        logs?.contains(MMEConstants.Logs.ANDROID_MESSAGE_DIGEST) ?: false
    // This throws only when logs is non-empty, nothing mapped and the digest was not requested. A
    // null or empty logs collection continues with no entries.
    if (!requestedMessageDigest && logEntries.isEmpty() && !logs.isNullOrEmpty()) {
        throw InvalidParameterException("Selected logs are not in the server log config: $logs")
    }
    // A null or an empty id both get a fresh random UUID.
    val txnId = transactionId?.ifEmpty { UUID.randomUUID().toString() } ?: UUID.randomUUID().toString()

    // The URL is read from the current config on every call.
    val logUrl = configHolder.current().logURL
        ?: throw InvalidParameterException("No log URL provided during setup.")

    // The collector takes the continuation as its last argument and may suspend.
    val payload = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        logCollector.execute(
            28085, logEntries, requestedMessageDigest, context, txnId, metadata, lifecycleMode, continuation
        )
    } as ByteArray
    // The payload must be a ByteArray, otherwise the cast throws before sending.
    val response = logSender.send(payload, logUrl)
    // The collector's map result is discarded; the caller only gets the transaction id.
    logCollector.execute(33493, response as ByteArray) as Map<*, *>
    return mapOf("transactionId" to txnId)
}
