/*
 * Holds two store counts together with the list of store locations.
 */
package au.com.jalreto.domain.models.storelocator

data class StoreLocationSummary(
    val mcoStoreCount: Int,
    val papStoreCount: Int,
    val storeLocations: List<StoreLocation>,
)
