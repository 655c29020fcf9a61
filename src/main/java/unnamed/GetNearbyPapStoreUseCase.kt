package unnamed

import android.location.Location
import au.com.jalreto.domain.models.fuels.StoreInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last

/**
 * The pay-at-pump store at a location: the store repository asks the backend for the store at the
 * pump and keeps it (LocationStoreLookup).
 */
class GetNearbyPapStoreUseCase(
    val storeRepository: PapRepository,
    private val locationHelper: LocationHelper
) {
    /**
     * Loading, then the store at [location] or the error.
     */
    fun lookup(location: Location?): Flow<Any?> = flow {
        with(LocationStoreLookup(arrayOf(location), this@GetNearbyPapStoreUseCase)) { invoke() }
    }

    /**
     * The store at the current location, as a list of one. Fails when no location is available
     * or the lookup fails.
     */
    suspend operator fun invoke(): Result<List<StoreInfo>> = runCatching {
        val location = locationHelper.getCurrentLocation()
            ?: throw IllegalStateException("Location not available")
        when (val result = lookup(location).last()) {
            is SuccessResult<*> -> listOf(result.data as StoreInfo)
            else -> throw (result as ErrorResult<*>).exception ?: IllegalStateException("No store")
        }
    }
}
