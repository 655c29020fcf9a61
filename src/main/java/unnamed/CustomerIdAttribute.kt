package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the customer's id under the key "customer_id".
 */
data class CustomerIdAttribute(val customerId: String) : ParcelableKeyValue(customerId, "customer_id") {
    /** Only the value is written; CREATOR reads it back the same way. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerIdAttribute> = TypedParcelCreator(26)
    }
}
