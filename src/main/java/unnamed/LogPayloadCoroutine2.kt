package unnamed

import com.belnevio.MME

class LogPayloadCoroutine2(
    val mme: MME,
    val events: List<String>,
    val extras: Map<String, Any>?,
    val eventCorrelationId: String?,
    val action: Map<String, Any>?
) {
    suspend operator fun invoke(): Any? {
        // Forwards every captured argument unchanged, nullable ones included.
        return mme.generateLogPayload(events, extras, eventCorrelationId, action)
    }
}
