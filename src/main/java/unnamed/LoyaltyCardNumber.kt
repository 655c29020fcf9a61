package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the loyalty card number under the key "loyalty_card_number".
 */
data class LoyaltyCardNumber(val loyaltyCardNumber: String) : ParcelableKeyValue(loyaltyCardNumber, "loyalty_card_number") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the value is written; CREATOR reads it back the same way.
        out.writeString(loyaltyCardNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCardNumber> = ParcelCreator4(0)
    }
}
