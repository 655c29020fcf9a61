package au.com.jalreto.data.models.storelocator

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class to house the information for opening hours
 *
 * @param day:     week day
 * @param open:    opening hours
 */

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreHours(
    @Json(name = "order")
    val order: Int,
    @Json(name = "day")
    val day: String,
    @Json(name = "open")
    val open: String,
    @Json(name = "isToday")
    val isToday: Boolean = false
)
