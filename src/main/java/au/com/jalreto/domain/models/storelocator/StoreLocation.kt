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
) {
    /** The store's place as a geo URI labelled with its id, e.g. "geo:0,0?q=-33.87,151.21(1001)". */
    val url: String get() = "geo:0,0?q=$latitude,$longitude($storeId)"

    /** Whether the store offers what the filter asks for; NONE takes every store. */
    fun matches(filter: StoreLocatorFilter): Boolean = when (filter) {
        StoreLocatorFilter.NONE -> true
        StoreLocatorFilter.PAY_AT_PUMP -> hasPap
        StoreLocatorFilter.MOBILE_CHECK_OUT -> hasMco || hasGrabango
    }
}
