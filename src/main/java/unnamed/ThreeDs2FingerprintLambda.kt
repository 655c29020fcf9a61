/*
 * Puts the encoded fingerprint into a JSON object under "threeds2.fingerprint" and submits it to
 * the details sink. A JSONException from put becomes a CheckoutException, in which case nothing is
 * submitted.
 */
package unnamed

import com.adyen.checkout.core.exception.CheckoutException as PaymentError
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class ThreeDs2FingerprintLambda(
    private val detailsSink: BaseDetailsSink,
    private val encodedFingerprint: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        try {
            json.put("threeds2.fingerprint", encodedFingerprint)
        } catch (e: JSONException) {
            throw PaymentError("Failed to create fingerprint details", e)
        }
        detailsSink.submitDetails(json)
    }
}
