/*
 * Builds an analytics event for a failed add-to-wallet on the loyalty card screen, with a fixed
 * attribute list. Because every instance carries the same data, writeToParcel writes only a marker
 * int. CREATOR reads that marker back and returns the shared DEFAULT_INSTANCE, so unparcelling
 * never builds a new event.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class AddToWalletFailureEvent(params: List<ParcelableKeyValue>) : BaseEvent(params),
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        val DEFAULT_INSTANCE = AddToWalletFailureEvent(
            listOf(
                AppSectionDestination(AppSection("loyalty_card")),
                ScreenName(ParcelableText("loyalty_card")),
                EventNameAttribute("add_to_wallet_failure"),
                TealiumTypeTrackView("EVENT"),
                EpsilonModeCreator.DEFAULT
            )
        )

        // The shared instance under the name the activity reports it by.
        @JvmField
        val INSTANCE = DEFAULT_INSTANCE

        @JvmField
        val CREATOR: Parcelable.Creator<AddToWalletFailureEvent> =
            object : Parcelable.Creator<AddToWalletFailureEvent> {
                override fun createFromParcel(parcel: Parcel): AddToWalletFailureEvent {
                    // Consumes the marker written by writeToParcel, which keeps the parcel
                    // position aligned for any data that follows.
                    parcel.readInt()
                    return DEFAULT_INSTANCE
                }

                override fun newArray(size: Int): Array<out AddToWalletFailureEvent?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
