/*
 * Continuation object for a suspending InMobileManager operation. Its fields keep that operation's
 * locals across suspensions. Every resume stores the result and re-enters the owner's
 * invokeInternal with the same fixed id, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.belnevio.InMobileConfig
import com.belnevio.InMobileServerKeys

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ServerKeysContinuation(
    val owner: InMobileManager,
    continuation1: Continuation<Any?>?,
) : ContinuationImpl(continuation1) {
    var result: Any? = null
    var listHolder: ListHolder? = null
    var label = 0
    var savedValue: Any? = null
    var key: String? = null
    var serverKeys: InMobileServerKeys? = null
    var manager: InMobileManager? = null
    var url: String? = null
    var config: InMobileConfig? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result and flag the label so the owner resumes its state machine.
        this.result = result.value
        // Setting the sign bit marks this call as a resumption. The owner can then tell it apart
        // from a first call, where label is still zero.
        label = label or Int.MIN_VALUE
        return owner.invokeInternal(12964, null, null, null, null, null, this)
    }
}
