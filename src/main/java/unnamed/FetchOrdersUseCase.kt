package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The Pay & Go order history: a flow of loading, then the orders or the error.
 */
class FetchOrdersUseCase(private val repository: OrdersRepository) : ArgumentHolder(CoroutineDispatchers.IO) {

    override suspend fun callSuspend(args: Array<Any?>): Flow<Any?> =
        channelFlow { LoadOrdersLambda(repository).invoke(this) }
}
