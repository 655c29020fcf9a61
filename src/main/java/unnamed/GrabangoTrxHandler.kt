/*
 * Coroutine body that posts a transaction to the view model and, when notification data is
 * present, posts an error message and clears the cache.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.mco.GrabangoNotificationData
import au.com.jalreto.domain.models.mco.GrabangoTrx
import kotlinx.coroutines.CoroutineScope

class GrabangoTrxHandler(
    @JvmField val trx: GrabangoTrx?,
    @JvmField val notificationData: GrabangoNotificationData?,
    @JvmField val targetViewModel: GrabangoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null transaction posts nothing.
        trx?.let { targetViewModel.mutableTransactions.postValue(it) }

        notificationData?.let {
            // Only an explicit false takes this branch; a null preAuth falls to the else branch,
            // which clears the cache with true.
            if (it.preAuth == false) {
                targetViewModel.mutableErrors.postValue(R.string.error_checkout)
                targetViewModel.mutableDeletions.postValue(it.orderId)
                targetViewModel.deleteCacheUseCase.execute(*emptyArray<Any?>())
            } else {
                targetViewModel.deleteCacheUseCase.execute(*arrayOf<Any?>(true))
                targetViewModel.mutableErrors.postValue(R.string.error_get_order_and_checkout)
            }
        }
    }
}
