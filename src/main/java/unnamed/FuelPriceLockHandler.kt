/*
 * Holds one source of FuelPriceLockRatingSignals and derives canRateFlow and shouldPromptFlow from
 * it through RatingSignalMapper instances that differ only in their second argument, 0 or 1.
 */
package unnamed

class FuelPriceLockHandler(
    internal val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val appRatingUseCase: AppRatingUseCase,
    private val analytics: Analytics,
): BaseViewModel2(){


    private val ratingSignals = LoadingVisibilityObservable<FuelPriceLockRatingSignals>()

    private val ratingSignalsView = ratingSignals
    private val canRateFlow = LiveDataTransforms.map(ratingSignalsView, RatingSignalMapper(this, 0))
    private val shouldPromptFlow = LiveDataTransforms.map(ratingSignalsView, RatingSignalMapper(this, 1))

}
