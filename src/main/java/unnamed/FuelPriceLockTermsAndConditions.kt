/*
 * Parcelable text holding a fixed terms-and-conditions label; writeToParcel writes only the int 1,
 * not the text, and a shared instance is exposed.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FuelPriceLockTermsAndConditions(text: String) : ParcelableText(text) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val INSTANCE = FuelPriceLockTermsAndConditions("app:fuel price lock:terms and conditions")
        @JvmField val CREATOR: Parcelable.Creator<FuelPriceLockTermsAndConditions> = ParcelCreator3(8)
    }
}
