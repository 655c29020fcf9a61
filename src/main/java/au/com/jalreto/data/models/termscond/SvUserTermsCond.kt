package au.com.jalreto.data.models.termscond

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a user's consent to terms and conditions.
 *
 * @property marketingConsent Whether the user has consented to marketing communications.
 * @property mcoEnrolled Whether the user is MCO enrolled.
 * @property privacyUrl URL to the privacy policy.
 * @property termsConditions List of terms and conditions.
 * @property concurrencyId Concurrency id, serialized as `version`.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SvUserTermsCond(
    @Json(name = "marketingConsent") val marketingConsent: Boolean? = null,
    @Json(name = "mcoEnrolled") val mcoEnrolled: Boolean? = null,
    @Json(name = "privacy") val privacyUrl: String? = null,
    @Json(name = "termsConditions") val termsConditions: List<SvTermsCond> = emptyList(),
    @Json(name = "version") val concurrencyId: Long = 0L
)
