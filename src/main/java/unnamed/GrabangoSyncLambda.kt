/*
 * Starts fetching the notification data and the queued transaction concurrently in the caller's
 * scope and waits for both. It then hands the two nullable results to GrabangoTrxHandler on the
 * background dispatcher.
 */
package unnamed

import au.com.jalreto.domain.models.mco.GrabangoNotificationData
import au.com.jalreto.domain.models.mco.GrabangoTrx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GrabangoSyncLambda(private val viewModel: GrabangoViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val notificationDeferred: Deferred<GrabangoNotificationData?> = scope.async {
            fetchNotificationData(viewModel)
        }
        val trxDeferred: Deferred<GrabangoTrx?> = scope.async {
            fetchTrx(viewModel)
        }
        // Both async blocks are already running, so awaiting them in sequence costs only as long
        // as the slower fetch; a null from either is passed on unchanged.
        val notificationData: GrabangoNotificationData? = notificationDeferred.await()
        val queuedTrx: GrabangoTrx? = trxDeferred.await()

        withContext(CoroutineDispatchers.background) {
            GrabangoTrxHandler(queuedTrx, notificationData, viewModel).invoke(this)
        }
    }
}
