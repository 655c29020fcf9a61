/*
 * Keeps the state of SessionHandlerImpl.buildJsonPayload across suspension: a step label, two JSON
 * array builders and two intermediate results, and on resume it re-enters buildJsonPayload with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.JsonArrayBuilder
import integrity.KeyProvider

internal class JsonArrayContinuation(
    val owner: SessionHandlerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var jsonBuilder: JsonArrayBuilder? = null
    var nestedJsonBuilder: JsonArrayBuilder? = null
    var firstResult: Any? = null
    var secondResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumes only when the runtime check value matches; otherwise returns null.
        if (33482 % (KeyProvider.checkValue() xor 0x8ee9e2e1.toInt()) != 2) {
            return null
        }
        // The resumed value is stored here, so buildJsonPayload reads it from this object.
        this.secondResult = result.value
        // The top bit of label is set on each resume while the lower bits keep the step.
        this.label = this.label or Int.MIN_VALUE
        return owner.buildJsonPayload(this)
    }
}
