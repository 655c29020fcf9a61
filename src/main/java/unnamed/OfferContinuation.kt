/*
 * Continuation for a LoyaltyOffersRepository call. On resumption it stores the result and sets the
 * top bit of label. It then runs repository.saveOfferResponse on the stored offerResponse as a
 * coroutine completing into this continuation, and returns that call's value or its suspension
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.data.models.offers.SvOfferResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OfferContinuation(
    val repository: LoyaltyOffersRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public var result: Any? = null
    public var label: Int = 0
    public var owner: LoyaltyOffersRepository? = null
    /**
     * Must be set before invokeSuspend runs, because the !! there throws NullPointerException when
     * it is null.
     */
    public var offerResponse: SvOfferResponse? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Runs saveOfferResponse with the saved response under this continuation.
        return suspend { this.repository.saveOfferResponse(offerResponse!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
