/*
 * Response that carries a velocityId, which may be null.
 */
package au.com.jalreto.data.models.velocity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvVelocityResponse(
    @Json (name = "velocityId") val velocityId: String?
) {
    companion object {
        /**
         * Builds the unlinked form of the response, which is represented by a null velocityId.
         */
        fun buildUnlinkedResponse(): SvVelocityResponse {
            return SvVelocityResponse(velocityId = null)
        }
    }
}
