/*
 * Records acceptance of one terms-and-conditions feature and version; feature and version must
 * appear in the JSON, and the other fields may be absent.
 */
package au.com.jalreto.data.models.termscond

import androidx.annotation.Keep
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isAccepted falls back to false; the other optional fields fall back to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SvTermsCond(
    @Json(name = "isLatestAccepted") val isLatestAccepted: Boolean? = null,
    @Json(name = "isAnyAccepted") val isAnyAccepted: Boolean? = null,
    @Json(name = "isAccepted") val isAccepted: Boolean = false,
    @Json(name = "timestamp") val timestamp: Date? = null,
    @Json(name = "feature") val feature: String,
    @Json(name = "version") val version: String,
    @Json(name = "url") val url: String? = null
)
