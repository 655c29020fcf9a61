/*
 * Pairs a new tracker count with two flags that default to false.
 */
package au.com.jalreto.data.models.loyalty

data class UpdateTracker(
    val newTrackerCount: Int,
    val hasLoyaltyOffer: Boolean = false,
    val isSixthVisit: Boolean = false,
)
