package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.domain.models.mco.GrabangoNotificationData
import au.com.jalreto.domain.models.mco.GrabangoTrx
import kotlinx.coroutines.launch

/**
 * Loads the cached Grabango transaction for the pre-authorisation success screen.
 */
class GrabangoViewModel(
    val deleteCacheUseCase: DeleteCacheGrabangoTrxUseCase,
    val mcoRepo: McoRepository,
    private val errorManager: ErrorManager,
    val notificationFinder: GrabangoNotificationFinder,
) : BaseViewModel2() {

    val mutableTransactions = SingleLiveEvent<GrabangoTrx>()
    val transactions: LiveData<GrabangoTrx> = mutableTransactions

    val mutableDeletions = SingleLiveEvent<String?>()
    val deletions: LiveData<String?> = mutableDeletions

    val mutableErrors = SingleLiveEvent<Int>()
    val errors: LiveData<Int> = mutableErrors

    /**
     * Posts the stored transaction; without one, the error message is posted instead.
     */
    fun fetchTransaction(refresh: Boolean) {
        viewModelScope.launch {
            try {
                val trx = mcoRepo.loadGrabangoTransaction()
                if (trx != null) {
                    mutableTransactions.postValue(trx)
                } else {
                    mutableErrors.postValue(R.string.error_get_order_and_checkout)
                }
            } catch (e: Exception) {
                errorManager.reportError(e)
                mutableErrors.postValue(R.string.error_get_order_and_checkout)
            }
        }
    }
}

/**
 * The Grabango notification of the stored transaction's store (GrabangoSyncLambda), or null.
 */
suspend fun fetchNotificationData(viewModel: GrabangoViewModel): GrabangoNotificationData? =
    viewModel.notificationFinder.findNotification()

/**
 * The stored Grabango transaction (GrabangoSyncLambda), or null.
 */
suspend fun fetchTrx(viewModel: GrabangoViewModel): GrabangoTrx? = viewModel.mcoRepo.loadGrabangoTransaction()
