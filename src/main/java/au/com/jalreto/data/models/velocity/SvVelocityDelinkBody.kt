/*
 * Request body that carries the velocityId to delink, with JSON handled by the generated Moshi
 * adapter.
 */
package au.com.jalreto.data.models.velocity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvVelocityDelinkBody(

	@Json (name = "velocityId") val velocityId: String?
)
