package au.com.jalreto.ui.home.settings.storelocator

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.storelocator.StoreHours
import au.com.jalreto.domain.models.storelocator.StoreLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.LocationHelper
import unnamed.SingleLiveEvent
import unnamed.StoreLocatorDetailsSuccess
import unnamed.SyviRiaApi
import unnamed.storeLocatorSuspend
import unnamed.toStoreInfo

/**
 * Details of the store picked on the store locator map, shown in the bottom sheet. The details
 * come from the nearby-stores lookup at the store's coordinates.
 */
class StoreLocatorDetailsViewModel(
    private val syviRiaApi: SyviRiaApi,
    val locationBluetoothHelper: LocationHelper,
    val context: Context,
) : BaseViewModel(), LifecycleObserver {

    val isLoading = MutableLiveData(false)

    /** The loading state, as the store locator screen names it. */
    val loadingState: MutableLiveData<Boolean>
        get() = isLoading

    /** Whether the sheet shows (true) or is hidden (false). */
    val expandState = MutableLiveData(false)

    val storeDetailsState = MutableLiveData<StoreLocatorDetailsSuccess?>()

    /** The details shown, as storeLocatorSuspend names them. */
    val servicesLiveData: MutableLiveData<StoreLocatorDetailsSuccess?>
        get() = storeDetailsState

    /** The opening hours of the store shown; null when none is. */
    val hoursLiveData = MutableLiveData<List<StoreHours>?>()

    val errors = SingleLiveEvent<Throwable>()

    /**
     * The store the sheet is asked to detail, and the lookup of its details while it runs: cancel
     * stops that lookup.
     */
    class StoreDetails : MutableLiveData<StoreLocation?>() {
        var lookup: Job? = null

        fun cancel(cause: CancellationException?) {
            lookup?.cancel(cause)
        }
    }

    val storeDetails = StoreDetails()

    fun onStoreSelected(store: StoreLocation?) {
        storeDetails.cancel(null)
        if (store == null) {
            expandState.value = false
            return
        }
        expandState.value = true
        isLoading.value = true
        storeDetails.lookup = viewModelScope.launch {
            try {
                val info = syviRiaApi.getNearbyStores(
                    mapOf("lat" to store.latitude.toString(), "lon" to store.longitude.toString())
                ).storeNearBy.map { it.toStoreInfo() }.firstOrNull { it.id == store.storeId }
                if (info != null) showStoreDetails(info) else {
                    isLoading.value = false
                    expandState.value = false
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                isLoading.value = false
                expandState.value = false
                errors.value = e
            }
        }
    }

    /** The store's details, with its distance from the device's last fix (storeLocatorSuspend). */
    suspend fun showStoreDetails(store: StoreInfo) {
        hoursLiveData.value = store.openNext7Days
        storeLocatorSuspend(this, store)
        isLoading.value = false
    }

    companion object {
        /** An address part and the comma after it; a blank part adds nothing. */
        fun joinWithComma(part: String?): String = if (part.isNullOrBlank()) "" else "$part, "

        /** An address part and the space after it; a blank part adds nothing. */
        fun joinWithSpace(part: String?): String = if (part.isNullOrBlank()) "" else "$part "
    }
}
