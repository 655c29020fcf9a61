package unnamed

import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel

class LoadStoresCoroutine(
    private val viewModel: StoreLocatorViewModel
) {

    /**
     * Throws if the use case result is not a DataFlow.
     */
    suspend operator fun invoke() {
        (viewModel.fetchStoreUseCase.callWithArgs(arrayOf<Unit>()) as DataFlow)
            .collect(FlowCollectorLambda(viewModel, 15))
    }
}
