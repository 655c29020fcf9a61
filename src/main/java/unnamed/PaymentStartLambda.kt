package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the checkout's payment again after the 3DS challenge failed: the checkout is told with an
 * empty 3DS result.
 */
class PaymentStartLambda(
    private val viewModel: CheckoutViewModel,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.acceptEvent(ThreeDsPayload(""))
    }
}
