package unnamed

import android.os.Parcel

/**
 * The home screen was shown: its state, how many items it lists and whether exclusive offers are
 * among them ("yes"/"no").
 */
data class ParcelStringTriple(
    val status: String,
    val itemCount: String,
    val exclusiveOffers: String,
) : EventParams(
    listOf(
        ScreenName(HomeScreen),
        TealiumTrackView("view_home"),
        TealiumTypeTrackView("PAGE VIEW"),
        ParcelableKeyValue(status, "home_status"),
        ParcelableKeyValue(itemCount, "total_number_of_offers"),
        ParcelableKeyValue(exclusiveOffers, "exclusive_offers"),
    )
) {
    /** The three values in constructor order; ParcelCreator2 reads them back so. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(itemCount)
        out.writeString(exclusiveOffers)
    }
}
