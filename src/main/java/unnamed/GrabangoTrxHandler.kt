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
        // A null trx is skipped and only the notification data is handled.
        trx?.let { targetViewModel.mutableTransactions.l(it) }

        notificationData?.let {
            // A null preAuth is not false, so it takes the second branch.
            if (it.preAuth == false) {
                targetViewModel.mutableErrors.l(R.string.error_checkout)
                targetViewModel.mutableDeletions.l(it.orderId)
                // The first branch calls execute with an empty array, the second with true.
                targetViewModel.deleteCacheUseCase.execute(emptyArray())
            } else {
                targetViewModel.deleteCacheUseCase.execute(arrayOf(true))
                targetViewModel.mutableErrors.l(R.string.error_get_order_and_checkout)
            }
        }
    }
}
