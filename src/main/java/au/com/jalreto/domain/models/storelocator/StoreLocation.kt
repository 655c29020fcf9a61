package au.com.jalreto.domain.models.storelocator

/**
 * Flat store record: coordinates as separate doubles, features as booleans.
 */
data class StoreLocation(
    val storeId: String,
    val latitude: Double,
    val longitude: Double,
    val hasFuel: Boolean,
    val hasMco: Boolean,
    val hasGrabango: Boolean,
    val hasPap: Boolean
)
