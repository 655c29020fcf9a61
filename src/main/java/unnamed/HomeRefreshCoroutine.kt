package unnamed

import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits for the configured refresh interval (in seconds), then refreshes on the IO dispatcher.
internal suspend fun CoroutineScope.homeRefreshCoroutine(model: HomeViewModel) {
    // Converted to Long before multiplying, so a large Int cannot overflow. For example, 30
    // seconds becomes 30000 ms.
    delay(
        model.fetchOffer.state.toLong() * 1000L,
    )
    withContext(Dispatchers.IO) {
        refreshLists(model)
    }
}

/**
 * The refresh as the job the offers collector launches once offers have loaded.
 */
class HomeRefreshCoroutine(
    private val model: HomeViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.homeRefreshCoroutine(model)
}

/**
 * Loads the home screen's offers again; by now the refresh interval has passed, so they are fetched.
 */
internal suspend fun refreshLists(model: HomeViewModel) {
    model.loadOffers()
}
