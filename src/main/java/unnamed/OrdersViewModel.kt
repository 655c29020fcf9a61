package unnamed

class OrdersViewModel(private val fetchOrdersUseCase: FetchOrdersUseCase) : BaseViewModel2() {

    /**
     * Results and errors travel on separate events, each wrapped in LiveDataState.
     */
    val ordersResult = SingleLiveEvent<LiveDataState<OrdersResult>>()
    val pageSize = LoadingVisibilityObservable(8)
    val errorEvent = SingleLiveEvent<LiveDataState<ErrorData>>()
}
