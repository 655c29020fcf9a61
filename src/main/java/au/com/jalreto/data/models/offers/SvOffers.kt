/*
 * Describes one offer as parsed from JSON, with its keys held as named constants; id, activated,
 * endDate, startDate and weight have no default, so all must be present.
 */
package au.com.jalreto.data.models.offers

import androidx.annotation.Keep
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvOffers(
    @Json(name = JSON_ID)
    val id: Long,

    @Json(name = PROP_ID)
    val propositionId: Long = 0L,

    @Json(name = ACTIVATED)
    val activated: Boolean,

    @Json(name = COUNT)
    val count: Int = 0,

    @Json(name = DESCRIPTION)
    val description: String = "",

    @Json(name = END_DATE)
    val endDate: Date,

    @Json(name = IMAGE)
    val image: String = "",

    @Json(name = PRICE)
    val price: String = "",

    @Json(name = START_DATE)
    val startDate: Date,

    @Json(name = TERMS_CONDITIONS)
    val termsConditions: String? = "",

    @Json(name = TITLE)
    val title: String = "",

    @Json(name = TYPE)
    var type: String = "",

    @Json(name = WEIGHT)
    val weight: Int
) {
    companion object {
        const val COLUMN_ID = "id"
        const val JSON_ID = "offerId"
        const val PROP_ID = "propositionId"
        const val ACTIVATED = "activated"
        const val COUNT = "count"
        const val DESCRIPTION = "description"
        const val END_DATE = "endDate"
        const val IMAGE = "image"
        const val PRICE = "price"
        const val START_DATE = "startDate"
        const val TERMS_CONDITIONS = "termsConditions"
        const val TITLE = "title"
        const val TYPE = "type"
        const val WEIGHT = "weight"

        const val TABLE = "Offers"
    }
}
