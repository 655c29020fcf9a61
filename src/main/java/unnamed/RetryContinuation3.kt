/*
 * Acts as the continuation for PapTransactionStarter.run. Each resume stores the result, marks
 * resumeBits, and re-enters the owner's call with firstKey, passing itself as the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the suspended state of [PapTransactionStarter.run] and resumes it. */
internal class RetryContinuation3(
    private val owner: PapTransactionStarter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var source: PapTransactionStarter? = null

    var firstKey: String? = null

    var secondKey: String? = null

    var resumeResult: Any? = null

    var resumeBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        // Int.MIN_VALUE sets only the top bit, so the lower bits already in resumeBits are kept.
        resumeBits = resumeBits or Int.MIN_VALUE
        return suspend { owner.callSuspend(arrayOf(firstKey)) }.startCoroutineUninterceptedOrReturn(this)
    }
}
