/*
 * Holds one integer savings figure as an immutable value.
 */
package au.com.jalreto.domain.models.notification

data class Rating(
    val savings: Int,
)
