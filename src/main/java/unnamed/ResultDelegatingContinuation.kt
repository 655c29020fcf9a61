/*
 * A continuation that, when resumed, stores the result and re-enters owner.fetchPlaceGeoLocation
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultDelegatingContinuation(
    val owner: PlacesLocator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var savedOwner: PlacesLocator? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit while keeping the others, so label 1 becomes Integer.MIN_VALUE or 1.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.fetchPlaceGeoLocation(null, this)
    }
}
