package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the payment type of a Pay at pump order under the key "order_payment_type".
 */
data class SigmaEventCreator(val orderPaymentType: String) : ParcelableKeyValue(orderPaymentType, "order_payment_type") {
    /** Only the value is written; CREATOR reads it back the same way. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderPaymentType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SigmaEventCreator> = ParcelableCreatorSwitch(23)
    }
}
