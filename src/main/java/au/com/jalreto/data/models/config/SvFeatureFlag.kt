/*
 * Holds one feature flag, defaulting to an empty id and disabled when keys are absent; because
 * equality and hashing ignore enabled, two flags sharing an id compare equal.
 */
package au.com.jalreto.data.models.config

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvFeatureFlag(
    @Json(name = "id") val id: String = "",
    @Json(name = "enabled") val enabled: Boolean = false
) {
    // Flags are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        return other is SvFeatureFlag && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
