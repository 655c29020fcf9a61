package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The payment methods' events from the React bridge, for as long as the view model's
 * subscription is open: each goes to eventBus, and its action or loading state to the view
 * model's live data (ResultDispatcher's payment-methods case), on the main thread.
 */
class PayViewModelInitBlock(private val viewModel: PayViewModel, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in viewModel.subscription) {
            viewModel.eventBus.postValue(event)
            withContext(Dispatchers.Main) { ResultDispatcher(viewModel, 3).emit(event) }
        }
    }
}
