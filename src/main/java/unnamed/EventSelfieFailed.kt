/*
 * Analytics event for a failed selfie, built from a caller-supplied app section, screen name and
 * failure reason. All three are written to the parcel and read back in the same order by CREATOR,
 * which calls the constructor again to rebuild the attribute list.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventSelfieFailed(
    val appSection: AppSection,
    val screenName: ParcelableText,
    val selfieFailReason: String
) :
    BaseEvent(
        listOf(
            AppSectionDestination(appSection),
            ScreenName(screenName),
            EventNameAttribute("selfie_failed"),
            SelfieFailReason(selfieFailReason),
        )
    ) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(appSection, flags)
            writeParcelable(screenName, flags)
            writeString(selfieFailReason)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventSelfieFailed> = parcelable {
            // Both parcelables must be non-null on read or !! throws, while a missing reason
            // becomes an empty string.
            EventSelfieFailed(
                appSection = it.readParcelable<AppSection>(AppSection::class.java.classLoader)!!,
                screenName = it.readParcelable<ParcelableText>(ParcelableText::class.java.classLoader)!!,
                selfieFailReason = it.readString().orEmpty()
            )
        }
    }
}
