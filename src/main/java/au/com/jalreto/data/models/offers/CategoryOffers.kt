/*
 * Holds five lists of SvOffers read from one JSON object under the keys base, promotion, loyalty,
 * ready and bonus; any list whose key is absent defaults to empty.
 */
package au.com.jalreto.data.models.offers

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@Keep
@JsonClass(generateAdapter = true)
data class CategoryOffers(
    @Json(name = "base")
    val offers: List<SvOffers> = listOf(),

    @Json(name = "promotion")
    val promotions: List<SvOffers> = listOf(),

    @Json(name = "loyalty")
    val loyalty: List<SvOffers> = listOf(),

    @Json(name = "ready")
    val readyToRedeemRewards: List<SvOffers> = listOf(),

    @Json(name = "bonus")
    val bonus: List<SvOffers> = listOf()
)
