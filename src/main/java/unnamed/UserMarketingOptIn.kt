/*
 * A Parcelable key-value pair that stores the marketing opt-in flag under user_marketing_optin.
 * Both hashCode and the parcel form reduce the flag to 1 for true and 0 for false.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UserMarketingOptIn(@JvmField val optIn: Boolean): ParcelableKeyValue(optIn, "user_marketing_optin") {

    override fun hashCode(): Int {
        return if (optIn) 1 else 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (optIn) 1 else 0)
    }

    companion object {
        /**
         * Parcelable creator object
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserMarketingOptIn> = OfferCreatorFactory(22)
    }
}
