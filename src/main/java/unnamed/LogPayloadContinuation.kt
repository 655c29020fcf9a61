/*
 * Holds the arguments for one MME.generateLogPayload call so that it can run later; invoking the
 * object suspends and returns that call's result.
 */
package unnamed

import com.belnevio.MME
import com.belnevio.MMEConstants

class LogPayloadContinuation (
    @JvmField val mme: MME,
    @JvmField val items: List<*>,
    @JvmField val params: Map<*, *>,
    @JvmField val text: String,
    @JvmField val extras: Map<*, *>,
    @JvmField val type: MMEConstants.MLEventType
){
    suspend operator fun invoke() =
        mme.generateLogPayload(this.items, this.params, this.text, this.extras, this.type)
}
