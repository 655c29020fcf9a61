package unnamed

import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import kotlinx.coroutines.flow.Flow

class LoadStoresCoroutine(
    private val viewModel: StoreLocatorViewModel
) {

    /**
     * Throws if the use case result is not a Flow.
     */
    suspend operator fun invoke() {
        (viewModel.fetchStoreUseCase.callWithArgs(arrayOf<Unit>()) as Flow<Any?>)
            .collect(ResultDispatcher(viewModel, 15))
    }
}
