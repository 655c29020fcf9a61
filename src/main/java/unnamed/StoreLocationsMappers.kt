package unnamed

import au.com.jalreto.data.models.storelocator.SvStoreLocationsSummary
import au.com.jalreto.domain.models.storelocator.StoreLocation
import au.com.jalreto.domain.models.storelocator.StoreLocationSummary

/**
 * The API's store summary as the domain one, store by store.
 */
fun SvStoreLocationsSummary.toDomain(): StoreLocationSummary = StoreLocationSummary(
    mcoStoreCount,
    papStoreCount,
    storeLocations.map {
        StoreLocation(it.storeId, it.latitude, it.longitude, it.hasFuel, it.hasMco, it.hasGrabango, it.hasPap)
    }
)
