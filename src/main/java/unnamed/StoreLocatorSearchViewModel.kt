package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.storelocator.StoreLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the store locator's search bar: the stores that match the typed text, whether the
 * result list is open, and the store picked from the list or the map. Stores come from
 * [StoreLocatorUseCase], which fetches the summary once and then serves it from its cache.
 */
class StoreLocatorSearchViewModel(private val storeLocatorUseCase: StoreLocatorUseCase) : BaseViewModel() {

    /** Stores whose id holds the query; empty while the query is blank. */
    val resultDataset = MutableLiveData<List<StoreLocation>>(emptyList())

    /** True while the search field has focus, which keeps the result list open. */
    val transit = MutableLiveData(false)

    /** The store picked last; null once the map is tapped outside a marker. */
    val selectedStore = MutableLiveData<StoreLocation?>()

    /** The stores on the map by id; a store's marker carries the store's url as tag. */
    var markerDataById: Map<String, StoreLocation> = emptyMap()

    private var searchJob: Job? = null

    fun updateSearchQuery(query: String?) {
        // A newer query replaces the results of one still being looked up.
        searchJob?.cancel()
        val text = query?.trim().orEmpty()
        if (text.isEmpty()) {
            resultDataset.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            resultDataset.value = stores().filter { it.storeId.contains(text, ignoreCase = true) }
        }
    }

    fun onSearchFocusChanged(isFocused: Boolean) {
        transit.value = isFocused
    }

    /** Picks the store with this id (null clears the pick) and closes the result list. */
    fun selectStore(storeId: String?) {
        transit.value = false
        if (storeId == null) {
            selectedStore.value = null
            return
        }
        viewModelScope.launch {
            selectedStore.value = stores().firstOrNull { it.storeId == storeId }
        }
    }

    /** A failed store fetch gives no stores; StoreLocatorViewModel reports load errors. */
    private suspend fun stores(): List<StoreLocation> = try {
        storeLocatorUseCase.fetchStores()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    /** Back closes an open result list first; otherwise the activity's own back runs. */
    fun handleBackPress(callback: ForceBackPressHandler) {
        if (transit.value == true) {
            transit.value = false
        } else {
            callback.fallback.invoke()
        }
    }
}
