/*
 * Holds the store locator's map and list state as LiveData: the loaded stores, the active filter,
 * the search query, the camera target and the selected store. Stores are fetched on the first
 * resume that finds none loaded, and storesFlow reapplies the filter whenever either the list or
 * the filter changes. The owning fragment registers it as a lifecycle observer, which is what
 * makes onResume run.
 */
package au.com.jalreto.ui.home.settings.storelocator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.storelocator.StoreLocation
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CameraTarget
import unnamed.HomeEvent
import unnamed.LocationHelper
import unnamed.LocationSettingsChecker
import unnamed.SingleLiveEvent
import unnamed.StoreLocatorUseCase

class StoreLocatorViewModel(
    val fetchStoreUseCase: StoreLocatorUseCase,
    private val locationBluetoothHelper: LocationHelper,
    private val locationServiceManager: LocationSettingsChecker
) : BaseViewModel(), LifecycleObserver {


    companion object {
        /**
         * Starting value of cameraPosition; the fragment posts null to it when its view is
         * destroyed.
         */
        val DEFAULT_CAMERA_POSITION = CameraTarget(
            -25.6091,
            137.3619,
            2_100_000.0
        )
    }

    /**
     * Represents the filter state for store locator data.
     */
    val filterState = MutableLiveData(StoreLocatorFilter.NONE)

    val distanceState = MutableLiveData(8)

    val searchQuery = MutableLiveData<String>()

    val storesState = MutableLiveData<List<StoreLocation>>(emptyList())

    /**
     * Combines [storesState] and [filterState] into the stores to show.
     */
    val storesFlow = combine(
        storesState.asFlow(),
        filterState.asFlow()
    ) { stores, filter -> stores to filter }
        .map { (stores, filter) -> stores.filter { it.matches(filter) } }
        .asLiveData(viewModelScope.coroutineContext)

    val cameraPosition = MutableLiveData<CameraTarget?>(DEFAULT_CAMERA_POSITION)

    val selectedStore = MutableLiveData<StoreLocation?>()

    val navigationEvents = SingleLiveEvent<HomeEvent>()

    /**
     * Central place for posting one-off UI errors.
     */
    val errorEvents = SingleLiveEvent<Throwable>()


    var initialized = false

    /**
     * If a fetch returns an empty list, the next resume fetches again; distanceState is posted 0
     * before each load starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Load the stores only while none are loaded yet
        if (storesState.value.isNullOrEmpty()) {
            distanceState.postValue(0)
            viewModelScope.launch {
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                storesState.value = fetchStoreUseCase.fetchStores()
            }
        }
    }

}
