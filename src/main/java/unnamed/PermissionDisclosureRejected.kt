/*
 * An analytics event for rejecting the location prominent disclosure. DEFAULT is a prebuilt
 * instance holding the section, the mode, the screen and the event name
 * "location_prominent_disclosure_rejected".
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PermissionDisclosureRejected(params: List<ParcelableKeyValue>) : EventParams(params) {
    companion object {
        @JvmField
        val DEFAULT = PermissionDisclosureRejected(
            listOf(
                AppSectionDestination(AppScreen),
                EpsilonModeCreator.DEFAULT,
                ScreenName(LocationKey),
                EventNameAttribute("location_prominent_disclosure_rejected")
            )
        )
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDisclosureRejected> =
            ParcelCreators<PermissionDisclosureRejected>(16) as Parcelable.Creator<PermissionDisclosureRejected>
    }

    /**
     * Writes only a constant 1, not the parameters. Every instance therefore writes the same
     * parcel content.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
