package au.com.jalreto.domain.mco

import androidx.annotation.Keep

import unnamed.mi3
import unnamed.wh3

/**
 * Serialized as a single required "mcoEnrolled" boolean.
 */
@Keep
@mi3(generateAdapter = true)
data class MarkMcoEnrolledRequest(
    @wh3(name = "mcoEnrolled") val mcoEnrolled: Boolean
)
