package unnamed

import au.com.jalreto.domain.models.offers.Offer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Task that launches the processing of the given offers in its own scope.
 */
class OfferSyncScope(private val offerRepository: LoyaltyOffersRepository):
    CoroutineTask<Offer, Job>(Dispatchers.IO), CoroutineScope {

    /**
     * Every access builds a new SupervisorJob, so each launched save has its own independent
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    override suspend fun doInBackground(vararg offers: Offer): Job {
        // Returns the Job at once without waiting; join it to wait for the save.
        return launch { activateOffers(arrayOf(*offers)).consumeEach { } }
    }

    /**
     * Activates each offer in turn with the user's loyalty id and stores the offers the server
     * sends back. A SuccessResult carries the activated offer, an ErrorResult the failure.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun activateOffers(offers: Array<Offer>): ReceiveChannel<ResultWrapper<Offer>> = produce {
        for (offer in offers) {
            send(LoadingResult(offer))
            try {
                val params = LinkedHashMap<String, String>()
                offerRepository.userProfileRepo.loadUserProfile()?.loyaltyId?.let {
                    params["loyaltyId"] = it
                }
                val response = offerRepository.offersApi.activateOffer(offer.id, params)
                offerRepository.saveOfferResponse(response)
                send(SuccessResult(offer))
            } catch (e: Exception) {
                send(ErrorResult(offer, e))
            }
        }
    }
}
