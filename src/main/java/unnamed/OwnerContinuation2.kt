@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended fetchTermsConditions call, so it can resume at label.
 */
internal class OwnerContinuation2(val owner: TermsCondUseCase, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {

    var firstArg:Any? = null

    var secondArg:Any? = null

    var thirdArg:Any? = null

    var result:Any? = null

    var label:Int = 0



    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call: it hands on the result of the call it started.
        if ((label and Integer.MIN_VALUE) != 0) return result.getOrThrow()
        label = label or Integer.MIN_VALUE
        // Runs fetchTermsConditions under this continuation, which it resumes once done.
        return suspend { owner.fetchTermsConditions() }.startCoroutineUninterceptedOrReturn(this)
    }
}
