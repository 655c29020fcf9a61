package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MME

class GenerateLogPayloadLambda(private val controller: MME, private val customLog: Map<*, *>?) {
    suspend operator fun invoke(): Any? {
        // Only null is rejected here; an empty map still reaches generateLogPayload.
        return if (customLog == null) {
            throw InvalidParameterException("CustomLog parameter is null or empty")
        }
        else {
            // only the custom log is passed; every other parameter keeps its default
            controller.generateLogPayload(customLog = customLog)
        }
    }
}
