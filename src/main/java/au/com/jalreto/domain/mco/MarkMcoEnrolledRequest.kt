/*
 * Request body holding one mcoEnrolled flag, serialised by Moshi with a generated adapter.
 */
package au.com.jalreto.domain.mco

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@Keep
@JsonClass(generateAdapter = true)
data class MarkMcoEnrolledRequest(
    @Json(name = "mcoEnrolled") val mcoEnrolled: Boolean
)
