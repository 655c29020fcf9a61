/*
 * Puts the bin value and a generation timestamp into a JSON object, encrypts its text with the
 * given key and returns the result.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import com.adyen.checkout.cse.exception.EncryptionException

class EncryptedPayloadBuilder(
    private val binValue: String,
    private val encryptionKey: String
) {
    fun build(): String {
        val dateFormat = DateFormats.DATE_FORMAT
        try {
            val inner = JSONObject()
            inner.put("binValue", this.binValue)
            // The timestamp is taken each time build is called, so repeated calls give different
            // payloads.
            val timeGeneration = Date()
            inner.put(
                "generationtime",
                GenerationDateFormats.GENERATION_DATE_FORMAT
                    .format(timeGeneration)
            )
            return JsonEncryptor(key = this.encryptionKey).encrypt(json = inner.toString())
        } catch (e: JSONException) {
            throw EncryptionException("Failed to created encrypted JSON data.", e)
        }
    }
}
