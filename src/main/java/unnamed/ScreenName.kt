/*
 * Parcelable data class passing name.view and "screen_name" to ParcelableKeyValue.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenName(val name: ParcelableText) : ParcelableKeyValue(name.view, "screen_name")
