/*
 * Collects the order-fetch flow and maps each result to LiveData. Loading shows the indicator,
 * while success and error both hide it before posting orders or an error event.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.orders.Orders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OrdersViewModel(private val fetchOrdersUseCase: FetchOrdersUseCase) : BaseViewModel2() {

    val ordersResult = SingleLiveEvent<LiveDataState<OrdersResult>>()
    val pageSize = LoadingVisibilityObservable(8)
    val errorEvent = SingleLiveEvent<LiveDataState<ErrorData>>()

    /**
     * Loads the order history: the loading indicator shows until the orders or the error arrive.
     */
    fun loadOrders() {
        viewModelScope.launch {
            (fetchOrdersUseCase() as Flow<*>).collect { result ->
                when (result) {
                    is LoadingResult<*> -> loadingVisibility.value = View.VISIBLE
                    is SuccessResult<*> -> {
                        loadingVisibility.value = View.GONE
                        // Null data becomes an empty list, and entries that are not Orders are
                        // dropped.
                        ordersResult.value = LiveDataState(OrdersResult((result.data as List<*>?).orEmpty().filterIsInstance<Orders>()))
                    }
                    is ErrorResult<*> -> {
                        loadingVisibility.value = View.GONE
                        // A null exception is replaced with a plain Exception, so observers always
                        // receive one.
                        errorEvent.value = LiveDataState(ErrorData(result.exception ?: Exception()))
                    }
                }
            }
        }
    }
}
