/*
 * Emits a loading state and then fetches the orders for the first key. The result is mapped to
 * domain Orders and emitted as success, and any exception is emitted as an error.
 */
package unnamed

import au.com.jalreto.data.models.orders.mapToDomain
import au.com.jalreto.domain.models.orders.Orders

class FetchOrdersLambda(
    val keys: Array<String>,
    val repo: RemoteQueryUseCase,
): suspend (SuspendAction) -> Unit {
    override suspend fun invoke(scope: SuspendAction) {

        // An empty keys array throws here, before anything is emitted and outside the try.
        val orderKey= keys[0]
        scope.emit(LoadingResult<Orders>())
        try {
           repo.syviRiaApi.fetchOrders( orderKey).mapToDomain().also {
               scope.emit(SuccessResult(it))
            }

        }catch (e:Exception){
            scope.emit(ErrorResult<Orders>(exception = e))
        }
    }
}
