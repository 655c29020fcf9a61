/*
 * Records a share-offer tap with the offer's position, user ids, end time and title. It then hands
 * the share work to a one-off background thread.
 */
package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import java.time.Instant
import java.util.concurrent.Executors

class ShowDetailsAction(
        private val offer: GenericOffer,
        private val fragment: OfferRewardDetailsFragment
) {

    suspend operator fun invoke() {
        // Missing device info or ids become empty strings. A missing offer_index counts as 1 and a
        // missing total_offers as 0.
        val contactId = (fragment.userDeviceInfoUseCase.callWithArgs() as UserDeviceInfo?)?.contactId ?: ""
        fragment.analyticsTracker.trackEvent(
                ShareOfferTapEvent(fragment.arguments?.getInt("offer_index", 1) ?: 1, fragment.arguments?.getInt("total_offers", 0) ?: 0,
                        contactId,
                        (fragment.userDeviceInfoUseCase.callWithArgs() as UserDeviceInfo?)?.loyaltyId ?: "", arrayOf(Instant.ofEpochMilli(offer.endDate.time).toString()), arrayOf(offer.id.toString()), offer.title))
        fragment.analyticsTracker.trackAction(AnalyticsAction.SHARE_OFFER)
        val imgUrlOffer = offer.imgUrl
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(caseRunnable(14, imgUrlOffer, fragment, offer))
        // shutdown lets the queued task finish, and the thread is released once it is done.
        executor.shutdown()
    }
}
