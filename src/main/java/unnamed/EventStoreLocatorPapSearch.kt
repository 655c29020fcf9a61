/*
 * An analytics event for a store locator postcode search. Its parameter list holds, in order, the
 * section, the screen, the searched postcode and the event name "store_locator_search".
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventStoreLocatorPapSearch(
    val postcode: String,
) : EventParams(
    listOf(
        AppSectionDestination(StoreLocatorSection),
        ScreenName(StoreLocatorScreen),
        StoreLocatorPostcodeParam(postcode),
        EventNameAttribute("store_locator_search")
    )
) {

    /**
     * Only the postcode is written, since every other parameter is fixed by the constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postcode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventStoreLocatorPapSearch> =
            ParcelableCreator<EventStoreLocatorPapSearch>(11)
    }

}
