package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.StoreInfo
import kotlinx.coroutines.launch

/**
 * The details of a finished pay-at-pump order. Loading reports the completed order once, with the
 * id of the store it was filled at.
 */
class PapTrxDetailViewModel(
    private val getCachePapStoreUseCase: PapRepoLoader
) : BaseViewModel2() {

    /**
     * The store id of the completed order, for the order-complete event.
     */
    val orderCompleteSuccessScreen = SingleLiveEvent<String>()

    fun load() {
        viewModelScope.launch {
            // Nothing is reported when no store is cached for the session.
            (getCachePapStoreUseCase() as StoreInfo?)?.let { orderCompleteSuccessScreen.value = it.id }
        }
    }
}
