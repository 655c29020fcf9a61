/*
 * Routes each result from the best-price interactor: loading results with nearby stores and
 * success results go to handlers launched concurrently, and the rest are emitted directly with a
 * loading marker. coroutineScope returns only after all launched handlers finish.
 */
package unnamed

import au.com.jalreto.domain.models.fuels.FindBestPriceRequest
import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.ui.home.HomeViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.findBestPrice(request: FindBestPriceRequest) {
    val bestPrice = _bestPrice
    coroutineScope {
        for (result in findBestPriceInteractor.findBestPrice(request)) {
            // A loading result whose store list is null or empty falls through to the final
            // branch.
            if ((result is LoadingResult<*>) && result.data?.nearByStores?.isNotEmpty() == true) {
                launch {
                    onBestPriceForNearByStore(bestPrice, result as LoadingResult<FuelBestPrice>)
                }
            } else if (result is SuccessResult<*>) {
                launch {
                    onBestPrice(bestPrice, result as SuccessResult<FuelBestPrice>)

                }
            } else {
                bestPrice.emitValues(result, BestPriceLoading())
            }
        }
    }
}
