package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the store info held by the view model's repository to the given collector.
 */
class StoreInfoSuspendLambda3(val viewModel: PaymentMethodViewModel) {

    suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        // Emits one value, the repository's current store info, then returns.
        flowCollector.emit(viewModel.papRepo.storeInfo)
    }
}
