/*
 * Holds the suspension state of JsonArrayProducer.buildArray. Its fields keep the builders, the
 * source items, an iterator and the current item across suspension points, and invokeSuspend
 * passes this object back to buildArray so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Iterator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.serialization.json.JsonArrayBuilder

import guard.KeyProvider

@Suppress("ControlFlowWithEmptyBody")
internal class JsonBuilderContinuation(

    @JvmField
    val source: JsonArrayProducer,


    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {

    @JvmField
    var label = 0

    @JvmField
    var arrayBuilder: JsonArrayBuilder? = null

    @JvmField
    var itemBuilder: JsonArrayBuilder? = null

    @JvmField
    var nestedBuilder: JsonArrayBuilder? = null

    @JvmField
    var sourceItems: JsonArrayProducer? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var currentItem: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumes only when the key check matches; otherwise yields null.
        if (43202 % (KeyProvider.mask() xor 0x8ee9e2e1.toInt()) == 2) {
            currentItem = result.value
            // Setting the sign bit of label tells buildArray that it is being re-entered on a
            // resume rather than called fresh.
            label = label or Integer.MIN_VALUE
            return source.buildArray(this)
        }
        return null
    }
}
