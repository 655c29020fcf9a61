/*
 * Suspendable task that fetches user device info twice, first for the contact id and then for the
 * loyalty id. It then tracks an exit-offer-popover event for the offer and pops back to the offer
 * details and reward selection fragments. `label` records where to resume: 0 starts, 1 resumes
 * after the first fetch, 2 after the second. Between suspensions, eventSink and analytics hold the
 * tracker and contact id so they survive resumption. create builds a fresh instance for each
 * invocation, so that state is never shared between runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Handles loading and tracking reward data.
 */
internal class OfferRewardDataLoader(val offer: GenericOffer, val fragment: OfferRewardDetailsFragment, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var eventSink: Any? = null
    var analytics: Analytics? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OfferRewardDataLoader(offer, fragment, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as OfferRewardDataLoader).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val fragment = this.fragment
        val tracker: Analytics
        val contactId: String
        val loyaltyInfo: Any?
        if (label != 0 && label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 2) {
            tracker = analytics!!
            contactId = eventSink as String
            loyaltyInfo = result.getOrThrow()
        } else {
            val contactInfo: Any?
            if (label == 1) {
                tracker = eventSink as Analytics
                contactInfo = result.getOrThrow()
            } else {
                result.getOrThrow()
                tracker = fragment.analytics
                eventSink = tracker
                label = 1
                // Label is set to 1 before the call, so if the call suspends, the resumption
                // continues in the label-1 branch with the fetched info.
                contactInfo = suspend { fragment.userDeviceInfoUseCase.execute() }.startCoroutineUninterceptedOrReturn(this)
                if (contactInfo === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Null info or a null contactId both become an empty string; the loyalty id below
            // follows the same rule.
            contactId = (contactInfo as UserDeviceInfo?)?.contactId ?: ""
            eventSink = contactId
            analytics = tracker
            label = 2
            loyaltyInfo = suspend { fragment.userDeviceInfoUseCase.execute() }.startCoroutineUninterceptedOrReturn(this)
            if (loyaltyInfo === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val loyaltyId = (loyaltyInfo as UserDeviceInfo?)?.loyaltyId ?: ""
        // With no arguments bundle, offer_index defaults to 1 and total_offers defaults to 0.
        val offerIndex = fragment.arguments?.getInt("offer_index", 1) ?: 1
        val totalOffers = fragment.arguments?.getInt("total_offers", 0) ?: 0
        // The end date's epoch milliseconds become an ISO-8601 UTC string through
        // Instant.toString. It is wrapped in a one-element array, like the offer id below.
        val expiryDateUTC = arrayOf(Instant.ofEpochMilli(offer.endDate.time).toString())
        val offerIds = arrayOf(offer.id.toString())
        val offerTitle = offer.title
        tracker.track(ExitOffersInformationPopoverEvent(
            offerIndex,
            totalOffers,
            contactId,
            loyaltyId,
            expiryDateUTC,
            offerIds,
            offerTitle
        ))

        // Pops to the details fragment first, then to reward selection, strictly after the event
        // is tracked.
        fragment.popBackStackTo("OfferRewardDetailsFragment")
        fragment.popBackStackTo("RewardSelectionFragment")
        return Unit
    }
}
