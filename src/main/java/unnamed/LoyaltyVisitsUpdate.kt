package unnamed

import au.com.jalreto.domain.models.users.UserProfile

class LoyaltyVisitsUpdate(
    private val owner: BonusOfferViewModel,
    private val bonusOffers: List<Any?>
) {
    /**
     * Posts nothing when the profile or its loyalty visit count is null.
     */
    suspend fun run() {
        // Loads the user profile and posts the bonus offers for its loyalty visit count.
        val profile = owner.userProfileUseCase.run(false).await().data
        profile?.loyaltyVisits?.let { owner.postBonusOffer(it, bonusOffers) }
    }
}
