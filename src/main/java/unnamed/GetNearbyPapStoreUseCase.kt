package unnamed

import au.com.jalreto.domain.models.fuels.StoreInfo

/**
 * The pay-at-pump stores near the current location.
 */
class GetNearbyPapStoreUseCase(
    val storeRepository: PapRepository,
    private val syviRiaApi: SyviRiaApi,
    private val locationHelper: LocationHelper
) {
    /**
     * Fails when no location is available or the lookup fails.
     */
    suspend operator fun invoke(): Result<List<StoreInfo>> = runCatching {
        val location = locationHelper.getCurrentLocation()
            ?: throw IllegalStateException("Location not available")
        syviRiaApi.getNearbyStores(
            mapOf(
                "lat" to location.latitude.toString(),
                "lon" to location.longitude.toString()
            )
        ).storeNearBy.map { it.toStoreInfo() }
    }
}
