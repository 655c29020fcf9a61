@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.data.models.offers.SvOfferResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OfferContinuation(
    val repository: LoyaltyOffersRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public var result: Any? = null
    public var label: Int = 0
    public var owner: LoyaltyOffersRepository? = null
    public var offerResponse: SvOfferResponse? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        // Re-enters saveOfferResponse with this continuation. A null response is passed because
        // resumption works from the saved label and fields.
        return this.repository.saveOfferResponse(null as SvOfferResponse?, this)
    }
}
