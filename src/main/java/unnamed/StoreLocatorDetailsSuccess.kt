/*
 * Holds the details shown for one store. Phone, distance, services and fuel prices may be null,
 * while every other field is non-null by type.
 */
package unnamed

data class StoreLocatorDetailsSuccess(
    val storeId: String,
    val logoRes: Int,
    val name: String,
    val rawName: String,
    val address: String,
    val phone: String?,
    val allHours: Boolean,
    val todayHours: String,
    val next7DaysHours: List<Any>,
    val distance: String?,
    val services: List<Any>?,
    val fuelPrices: List<Any>?,
)
