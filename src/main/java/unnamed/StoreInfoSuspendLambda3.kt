package unnamed

/**
 * Emits the store info held by the view model's repository to the given collector.
 */
class StoreInfoSuspendLambda3(val viewModel: PaymentMethodViewModel) {

    suspend fun invoke(flowCollector: ValueCollector) {
        // Emits one value, the repository's current store info, then returns.
        flowCollector.emit(viewModel.papRepository.storeInfo)
    }
}
