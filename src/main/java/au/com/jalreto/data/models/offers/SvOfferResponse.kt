/*
 * Defines the offers payload, mapping each JSON key to a property; only categoryOffers has no
 * default, so it alone must appear in the JSON.
 */
package au.com.jalreto.data.models.offers

import androidx.annotation.Keep
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvOfferResponse(
    @Json(name = "categoryOffers")
    val categoryOffers: CategoryOffers,

    @Json(name = "fuelPriceLock")
    val fuelPriceLock: SvFuelPriceLock? = null,

    @Json(name = "loyaltyVisits")
    val loyaltyVisits: Int = 0,

    @Json(name = "rewardTabBadge")
    val rewardTabBadge: Boolean = false,

    @Json(name = "fuelPriceLockCap")
    val fuelPriceLockCap: SvFuelPriceLockCap? = null
)
