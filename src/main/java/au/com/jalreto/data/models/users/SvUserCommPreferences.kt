package au.com.jalreto.data.models.users

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents communication preferences for a user.
 *
 * @property bulkEmailConsent Whether the user has consented to bulk email communications.
 * @property textConsent Whether the user has consented to text message communications.
 * @property version Version number of the preferences.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SvUserCommPreferences(
    @Json(name = "bulkEmailConsent") val bulkEmailConsent: Boolean? = null,
    @Json(name = "textConsent") val textConsent: Boolean? = null,
    @Json(name = "version") val version: Long? = null,
)
