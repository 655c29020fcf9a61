/*
 * Collects successive offer results from the view model's offer repository, reshapes each one for
 * the UI, and forwards it to the collector together with an EmptyResult. Results that are neither
 * errors nor empty loading states refresh the view model's reward lists. Settled success or error
 * results record whether offers were empty and may start a background refresh job. After the
 * stream ends, it notifies the view model, reloads the maximum fuel cap from shared preferences
 * and clears refreshGuard.
 */
package unnamed

import au.com.jalreto.domain.models.offers.LoyaltyOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.ui.home.HomeViewModel
import java.net.UnknownHostException

class OffersRefreshCollector(
    private val viewModel: HomeViewModel, private val forceRefresh: Boolean?
) {
    suspend fun collect(collector: Continuation2) {
        val offersRepo = viewModel.fetchOffer
        // A null forceRefresh throws here before any collection starts.
        val resultFlow = LaunchBuilder.start(offersRepo, null, OfferRefreshLambda(offersRepo, forceRefresh!!), 3)
        val iterator = resultFlow.iterator()
        while (iterator.hasNext()) {
            val currentElement = iterator.next()
            val currentResult = currentElement as ResultWrapper<List<Offer>>
            val empty =
                currentResult.data.isNullOrEmpty()
            var localCurrentResult: ResultWrapper<*>
            // A loading state with no data becomes a LoadingResult with null data, while a loading
            // state carrying cached data passes through unchanged.
            if (currentResult is LoadingResult && empty) {
                localCurrentResult = LoadingResult(null)
            } else {
                if (currentResult is ErrorResult) {
                    // An error that still carries data is shown as success with that data. An
                    // empty error caused by UnknownHostException becomes success with an empty
                    // list, and other empty errors pass through.
                    localCurrentResult =
                        if (empty) {
                            val error =
                                currentResult.error
                            if (error is UnknownHostException) {
                                SuccessResult(emptyList<Offer>())
                            } else {
                                currentResult
                            }
                        } else {
                            SuccessResult(currentResult.data)
                        }
                } else {
                    localCurrentResult = currentResult
                    // rewardCounter receives the LoyaltyOffer entries and rewardOffers the
                    // ReadyOffer entries of the same list.
                    viewModel.rewardCounter = (currentResult.data as List<Offer>).filterIsInstance<LoyaltyOffer>()
                    viewModel.rewardOffers = (currentResult.data as List<Offer>).filterIsInstance<ReadyOffer>()
                }
            }
            // This tests the original result rather than the reshaped one, so an
            // UnknownHostException error still counts as settled here.
            if (currentResult is SuccessResult || currentResult is ErrorResult) {
                viewModel.offersEmpty = empty
                // The state scaled to milliseconds must be positive; for example, a state of 0
                // starts no refresh. A new job starts only when none exists or the previous one is
                // no longer active, so this code never runs two at once.
                if (viewModel.fetchOffer.state * 1000L > 0L) {
                    if (viewModel.refreshJob == null || !viewModel.refreshJob!!.isActive) {
                        val viewModelScope =
                            ViewModelScopes.of(viewModel)
                        viewModel.refreshJob = CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.io, HomeRefreshCoroutine(viewModel, null), 2)
                    }
                }
            }
            val payload = localCurrentResult
            forEachSuspend(collector, arrayOf(payload, EmptyResult()))
        }
        viewModel.onOffersLoaded()
        val config = viewModel.sharedPrefs
        viewModel.maxCapCount = config.getInt(
            "max_fuel_cap", 25
        )
        config.getInt(
            "min_fuel_cap", 0
        )
        // The guard is reset only after the loop, so it stays set for the whole collection.
        viewModel.refreshGuard.set(false)
    }
}
