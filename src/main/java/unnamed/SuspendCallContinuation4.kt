/*
 * Continuation for BinLookupRepository.lookup. Each resumption stores the result, sets label's
 * highest bit and calls owner2.lookup again with three null arguments and this continuation. The
 * key and owner fields are left untouched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import com.adyen.checkout.card.repository.BinLookupRepository

internal class SuspendCallContinuation4(
    val owner2: BinLookupRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var key: String? = null
    var owner: BinLookupRepository? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0


    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner2.lookup(null,null,null,this)
    }

}
