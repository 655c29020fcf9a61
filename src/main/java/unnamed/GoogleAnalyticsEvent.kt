/*
 * Parcelable data class passing event and "google_analytics_event" to ParcelableKeyValue.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAnalyticsEvent(val event: String) : ParcelableKeyValue(event, "google_analytics_event")
