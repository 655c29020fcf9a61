package unnamed

import au.com.jalreto.domain.models.offers.Offer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Task that launches the processing of the given offers in its own scope.
 */
internal class OfferSyncScope(private val offerRepository: LoyaltyOffersRepository):
    CoroutineTask<Offer, Job>(Dispatchers.IO), CoroutineScope {

    /**
     * Every access builds a new SupervisorJob, so each launched save has its own independent
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    override suspend fun doInBackground(vararg offers: Offer): Job {
        // Returns the Job at once without waiting; join it to wait for the save.
        return launch { offerRepository.saveOffers(offers.toList()) }
    }
}
