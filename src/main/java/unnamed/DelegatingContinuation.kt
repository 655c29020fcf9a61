/*
 * Continuation that resumes a call to owner.buildTokenString(null). Each time it resumes, it
 * stores the incoming result in viewModelEmv and then restarts that call with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DelegatingContinuation(
    val owner: SettingsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var viewModelEmv: Any? = null
    var cachedKey: String? = null
    var state: Int = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        this.viewModelEmv = input
        // Sets the highest bit of state and keeps the lower bits, so state turns negative whatever
        // its earlier value.
        this.state = this.state or Integer.MIN_VALUE
        return suspend { owner.buildTokenString(null) }.startCoroutineUninterceptedOrReturn(this)
    }
}
