/*
 * Parcelable that passes the view name and "tealium_event" to ParcelableKeyValue.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class TealiumTrackView(
    val view: String,
) : ParcelableKeyValue(view, "tealium_event")
