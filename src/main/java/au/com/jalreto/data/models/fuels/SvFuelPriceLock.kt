/*
 * Holds a locked fuel price with litres, an end date, terms text and a fuel type, plus a local id.
 * The companion names a table and its columns.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvFuelPriceLock(
    @Transient val id: Int = 0,
    @Json(name = "price") val price: Int,
    @Json(name = "litres") val litres: Int = 0,
    @Json(name = "endDate") val endDate: java.util.Date,
    @Json(name = "termsConditions") val termsConditions: String = "",
    @Json(name = "fuelType") val fuelType: SvFuelType
) {
    // Creates a lock with id 0.
    constructor(
        price: Int,
        litres: Int = 0,
        endDate: java.util.Date,
        termsConditions: String = "",
        fuelType: SvFuelType
    ) : this(0, price, litres, endDate, termsConditions, fuelType)

    /**
     * Each column constant equals the name of its matching property.
     */
    companion object {
        const val TABLE = "FuelPriceLock"
        const val ID = "id"
        const val PRICE = "price"
        const val LITRES = "litres"
        const val END_DATE = "endDate"
        const val TERMS_CONDITIONS = "termsConditions"
        const val FUEL_TYPE = "fuelType"
    }
}
