package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

/**
 * The payment methods' events from the React bridge, for as long as the view model's
 * subscription is open: each goes to eventBus, and its action or loading state to the view
 * model's live data (ResultDispatcher's payment-methods case), on the main thread. The
 * subscription closes as this block ends with the view model's scope.
 */
class PayViewModelInitBlock(private val viewModel: PayViewModel, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscription.consumeEach { event ->
            viewModel.eventBus.postValue(event)
            withContext(Dispatchers.Main) { ResultDispatcher(viewModel, 3).emit(event) }
        }
    }
}
