package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.data.models.orders.mapToDomain
import au.com.jalreto.domain.models.orders.Orders
import au.com.jalreto.domain.models.pap.PapTrx
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The fill in progress: the stored transaction's store, the chosen amount, and the end of the
 * fill (a result notification or the transaction's timeout).
 */
class PapViewModel(
    val cachePapTrxUseCase: GetCachePapTrxUseCase,
    val deleteCachePapTrxUseCase: DeleteCachePapTrxUseCase,
    private val preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
    private val papRepo: PapTransactionRepository,
    private val ordersRepository: OrdersRepository
) : BaseViewModel2() {

    companion object {
        /**
         * The store name of the current pay-at-pump session, shown while filling.
         */
        var papCartId: String? = null

        /**
         * The pump number of the current pay-at-pump session, as text.
         */
        var papOrderId: String? = null
    }

    private val fillingState = MutableStateFlow(true)

    /**
     * True while the fill is running; false once it ended or timed out.
     */
    val onFillingStateChanged: StateFlow<Boolean> = fillingState

    private val mutableAmountState = MutableStateFlow<Int?>(null)

    /**
     * The pre-authorised amount of this fill.
     */
    val amountState: StateFlow<Int?> = mutableAmountState
    val amountStateLive: LiveData<Int?> = mutableAmountState.asLiveData()

    /**
     * The store name of the stored transaction (null when none is stored).
     */
    val storeStateLive: LiveData<String?> = liveData {
        emit((cachePapTrxUseCase() as PapTrx?)?.storeName)
    }

    val completedEventLive = SingleLiveEvent<Unit>()
    val notificationDataLive = SingleLiveEvent<Orders>()
    val errorEventLive = SingleLiveEvent<Unit>()

    // The fill as the failure event reports it (PapNotificationHandler): the store, the pump, the
    // payment type the pre-authorisation cached and the amount.
    val storeId: String get() = papRepo.storeInfo?.id.orEmpty()
    val storeName: String get() = papRepo.storeInfo?.name.orEmpty()
    val pumpNumber: String get() = papRepo.cachedPumpNumber?.toString().orEmpty()
    val fuelType: String get() = papRepo.cachedCartId.orEmpty()
    val amount: Int? get() = mutableAmountState.value

    /**
     * The order being fetched after a result notification; a later notification cancels it.
     */
    var notificationJob: Job? = null

    /**
     * Ends the fill with an error once the stored transaction's time is up.
     */
    var timeoutJob: Job? = null

    init {
        viewModelScope.launch {
            mutableAmountState.value = preAuthSelectedAmountUseCase.selectedAmount()
            // Without a stored transaction there is no timeout to wait for.
            (cachePapTrxUseCase() as PapTrx?)?.let { trx ->
                timeoutJob = makeTimeoutCoroutine(trx.timeOutAsDuration)
            }
        }
    }

    /**
     * Waits the given milliseconds (at once when already past), then ends the fill with an error.
     */
    fun makeTimeoutCoroutine(timeout: Long): Job = viewModelScope.launch {
        delay(timeout)
        fillingState.value = false
        errorEventLive.value = Unit
    }

    /**
     * The pump finished the fill (a success notification names its order): the order is fetched
     * and the fill is complete. A failed fetch ends the fill with an error.
     */
    fun fetchOrder(orderId: String) {
        notificationJob = viewModelScope.launch {
            timeoutJob?.cancel()
            timeoutJob = null
            try {
                notificationDataLive.value = ordersRepository.api.fetchOrders(orderId).mapToDomain()
                fillingState.value = false
                completedEventLive.value = Unit
            } catch (e: Exception) {
                fillingState.value = false
                errorEventLive.value = Unit
            }
        }
    }

    /**
     * Ends the fill: the timeout is cancelled and the stored transaction removed.
     */
    fun flushAmountStateQueue() {
        timeoutJob?.cancel()
        timeoutJob = null
        fillingState.value = false
        viewModelScope.launch { deleteCachePapTrxUseCase() }
    }
}
