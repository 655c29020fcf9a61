/*
 * Refreshes loyalty offers by loading the user profile, requesting offers for its loyalty ID, then
 * recording the fetch time in preferences.
 */
package unnamed

import au.com.jalreto.domain.models.users.UserProfile
import kotlinx.coroutines.channels.ReceiveChannel

class OfferRefreshUseCase(
    private val offerRepo: LoyaltyOffersRepository,
    private val sharedPrefs: AppPreferences,
    private val userProfileUseCase: CommPreferencesUpdater
) : BaseUseCase<Unit, Unit>(CoroutineDispatchers.io) {

    override suspend fun execute(vararg args: Unit) {
        refreshOffers()
    }

    suspend fun refreshOffers() {
        // Suspends until the first profile result arrives on the returned channel.
        val profileResult = (userProfileUseCase(false) as ReceiveChannel<Resource<UserProfile?>>).receive()
        // A missing profile passes a null loyalty ID on to the repository.
        val loyaltyId = profileResult.data?.loyaltyId
        offerRepo.fetchOffersByLoyaltyId(loyaltyId)
        // Stores epoch milliseconds under offer_last_fetch, only after the fetch call has
        // returned.
        sharedPrefs.putValue(System.currentTimeMillis(), "offer_last_fetch")
    }
}
