/*
 * Emits a loading state, then fetches orders from the repository API. It maps them to domain
 * models, caches them in OrdersRepository.orders and emits that list as a success. Any exception
 * emits an error result instead.
 */
package unnamed

import au.com.jalreto.data.models.orders.SvOrders
import au.com.jalreto.data.models.orders.mapToDomain

class LoadOrdersLambda(val repository: OrdersRepository) : suspend (EmitterScope) -> Unit {
    override suspend fun invoke(scope: EmitterScope) {
        try {
            (scope as ChannelEmitterScope).channel.send(LoadingState(null))
            val orders: List<SvOrders> = repository.api.getOrders()
            // Written to the companion, so the mapped list outlives this call and is shared beyond
            // this lambda.
            OrdersRepository.orders = orders.map { it.mapToDomain() }
            (scope as ChannelEmitterScope).channel.send(SuccessResult(OrdersRepository.orders))
        } catch (e: Exception) {
            (scope as ChannelEmitterScope).channel.send(ErrorResult(null, e))
        }
    }
}
