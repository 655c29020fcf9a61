/*
 * Keeps the resume state for a suspended LocationDisclosureFetcher.process call: each resume
 * stores the result, sets the sign bit of label, and calls process again, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ZeContinuation(val owner:LocationDisclosureFetcher, continuation:Continuation<Any?>) : ContinuationImpl(continuation) {

    var label:Int = 0

    var result:Any? = null

    var receiver:DataField? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        label = label or Integer.MIN_VALUE
        return owner.process(89644, null, this)
    }
}
