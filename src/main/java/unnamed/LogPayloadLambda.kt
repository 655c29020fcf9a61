/*
 * Wraps one log payload request to MME. Invoking it throws InvalidParameterException when
 * customLog is null. Otherwise it returns what generateLogPayload builds from customLog and the
 * extra tags.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MME

class LogPayloadLambda(val customLog: Map<String, Any>?,
                       val mme: MME,
                       val extras: Map<String, String>?) {

    suspend operator fun invoke(): Any? {
        if (customLog == null)
            throw InvalidParameterException("CustomLog parameter is null or empty")
        return mme.generateLogPayload(
                customLog = customLog,
                additionalTags = extras
        )
    }
}
