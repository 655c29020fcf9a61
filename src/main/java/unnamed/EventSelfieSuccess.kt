/*
 * Defines a selfie-success event whose attributes come from the given section and screen name plus
 * a fixed event name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventSelfieSuccess(
    val appSection: AppSection,
    val screenName: ParcelableText,
) : EventParams(attributes(appSection, screenName)) {
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Only the two constructor values are written, section first, so the creator can rebuild
        // the event from them.
        out.writeParcelable(appSection, flags)
        out.writeParcelable(screenName, flags)
    }

    companion object {
        private fun attributes(
            appSection: AppSection,
            screenName: ParcelableText,
        ) = listOf<ParcelableKeyValue>(
            AppSectionDestination(appSection),
            ScreenName(screenName),
            EventNameAttribute("selfie_success"),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<EventSelfieSuccess> = ParcelableCreator(4)
    }
}
