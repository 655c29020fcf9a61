package unnamed

import au.com.jalreto.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits for the configured refresh interval (in seconds), then refreshes on the IO dispatcher.
internal suspend fun CoroutineScope.homeRefreshCoroutine(model: HomeViewModel) {
    // Converted to Long before multiplying, so a large Int cannot overflow. For example, 30
    // seconds becomes 30000 ms.
    delay(
        model.refreshConfig.refreshIntervalSeconds.toLong() * 1000L,
    )
    withContext(Dispatchers.IO) {
        refreshLists(model)
    }
}
