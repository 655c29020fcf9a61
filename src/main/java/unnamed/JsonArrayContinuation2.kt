/*
 * Resume frame for a suspending JsonArrayService.execute call, holding two array builders and a
 * saved value across suspension. On resume it records the result, sets the label's sign bit and
 * re-enters execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import guard.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.JsonArrayBuilder

internal class JsonArrayContinuation2(
    @JvmField val cont: JsonArrayService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var label = 0
    @JvmField var first: JsonArrayBuilder? = null
    @JvmField var result: Any? = null
    @JvmField var second: JsonArrayBuilder? = null
    @JvmField var saved: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumes only when the runtime key yields the expected remainder
        return if (30242 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 2) {  null  } else {
            this.result = result.value
            label = label or Int.MIN_VALUE
            cont.execute(this)
        }
    }
}
