/*
 * Reads the offer refresh interval from remote config and decides whether offers must be
 * refetched. It then loads the user profile and walks each offer result the repository yields for
 * that loyalty id. Each result's offers are filtered, deduplicated by id and mapped, then sent to
 * the scope as success, error or loading. A successful fetch stores its time so that later calls
 * within the interval reuse cached offers.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.users.UserProfile
import java.util.Date

internal class OfferRefreshLambda(
    private val repository: OffersViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(scope: ConfigScope) {
        // fetch remote config
        val remoteConfigResult = SvConfigTimeoutHandler.launchWithTimeout(
            repository.remoteConfigLoadUseCase
        ).receive()
        // A null config sets the interval to 0, so any stored timestamp older than now counts as
        // stale.
        val remoteConfig = remoteConfigResult.value as RemoteConfig?
        repository.state = remoteConfig?.offerRefreshInterval ?: 0
        // should re-fetch offers or use cached
        val shouldFetch = run {
            val preferences = repository.sharedPrefs as SharedPrefsStore
            val lastFetch = preferences.sharedPrefs.getLong("offer_last_fetch", 0L)
            // The interval is in seconds; for example, 300 gives a ttl of 300000 ms.
            val ttl = repository.state.toLong() * 1000 //milliseconds
            val now = System.currentTimeMillis()

            // The cache is used only when the fetch is not forced, a timestamp exists (0 means
            // never) and it is within ttl; for example, with ttl 300000, a fetch 120000 ms ago
            // gives false.
            if (!forceRefresh && lastFetch > 0 && (now - lastFetch <= ttl)) {
                false
            } else {
                true
            }
        }
        // fetch user
        val userResult = repository.userProfileUseCase.execute(false).await()
        val userProfile = userResult.value

        for (result in repository.offerRepo.fetchWithLoyaltyOffersResult(
            shouldFetch,
            userProfile?.loyaltyId
        )) {
            // One Date per result, so both OfferMapper passes judge offers against the same
            // instant.
            val date = Date()
            val filteredOffers = result.value
                ?.asSequence()
                ?.filter(SvOffersPredicate.PROMOTION_FILTER)
                ?.filter { OfferMapper(repository, date, 0)(it) == true }
                ?.filter(SvOffersPredicate.TITLE_FILTER)
                ?.filter(SvOffersPredicate.TERMS_FILTER)
                ?.distinctBy { it.id }
                ?.map { OfferMapper(repository, date, 1)(it) as Offer }
                ?.toList()
            //when we have success and a fetch was needed - update timestamp
            if ((result is SuccessResult) && shouldFetch) {
                (repository.sharedPrefs as SharedPrefsStore).putValue(
                    System.currentTimeMillis(), "offer_last_fetch"
                )
            }
            // results
            when (result) {
                is SuccessResult -> {
                    scope.send(SuccessResult(filteredOffers))
                    // offers success
                    val trackerRepository = repository.trackerRepo
                    // Null offers are tracked as an empty list.
                    trackerRepository.trackUpdateStatus(filteredOffers ?: emptyList<Offer>())
                }
                is ErrorResult -> {
                    // The !! throws if an ErrorResult carries no error.
                    scope.send(ErrorResult(filteredOffers, result.error!!))
                }
                else -> scope.send(LoadingResult(filteredOffers))
            }
        }
    }
}
