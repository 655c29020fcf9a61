/*
 * Holds a system alert's title and message plus an enabled flag, which is false when the JSON
 * leaves it out.
 */
package au.com.jalreto.data.models.systemalert

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvSystemAlert(
    @Json(name = "title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "enabled") val enabled: Boolean = false
)
