/*
 * Firebase event with a fixed value and key, shared as the OFFERS_EXIT instance and parcelled
 * through a creator.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class OffersExitEvent(value: Any, key: String) : FirebaseEvent(value, key) {
    companion object {
        @JvmField
        val OFFERS_EXIT = OffersExitEvent("a user exits the offers screen", "description")

        @JvmField
        val CREATOR: Parcelable.Creator<OffersExitEvent> = ParcelableCreatorSwitch(18)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant 1 is written, so no per-instance data goes into the parcel.
        out.writeInt(1)
    }
}
