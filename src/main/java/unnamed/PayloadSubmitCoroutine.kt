/*
 * Submits one named event payload with the retry flag through mme's payloads, as a suspend
 * function that does not use its scope argument.
 */
package unnamed

import com.belnevio.MME

@Suppress("EXPERIMENTAL_OVERRIDE")
class PayloadSubmitCoroutine(
    private val mme: MME,
    private val payload: Map<String, Any>,
    private val retry: Boolean,
    private val eventName: String
) : suspend (LaunchScope) -> Any? {
    suspend override fun invoke(scope: LaunchScope): Any? {
        return mme.payloads.submit(eventName, payload, retry)
    }
}
