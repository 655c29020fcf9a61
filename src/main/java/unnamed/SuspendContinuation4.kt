/*
 * Continuation for a suspending LocationSource call: on resume it stores the result, sets the sign
 * bit of label, and passes itself back to LocationSource.dispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import integrity.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of the suspending call on LocationSource; re-enters it when resumed.
internal class SuspendContinuation4(val source: LocationSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

var label: Int = 0
var ref: Ref.ObjectRef<Any?>? = null
var flag: Boolean = false
var saved: Any? = null
var result: Any? = null

public override fun invokeSuspend(result: Result<Any?>): Any? {
// Returns null without resuming when the key-derived remainder is not 2.
if (38882 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 2) {
return null
}
this.result = result.value
label = label or Int.MIN_VALUE
return LocationSource.dispatch(82089, source, false, this)
}

}
