/*
 * Pairs a push id with an allowPush flag, both required, under the JSON keys pushId and allowPush.
 */
package au.com.jalreto.data.models.notification

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvNotificationStatus(
    @Json(name = "pushId") val pushId: String,
    @Json(name = "allowPush") val allowPush: Boolean
)
