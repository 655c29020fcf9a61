package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the Pay & Go status (like "fuelandgo_status" and "shopandgo_status") under the key "payandgo_status".
 */
data class PayAndGoStatusAttribute(val payAndGoStatus: String) : ParcelableKeyValue(payAndGoStatus, "payandgo_status") {
    /** Only the value is written; CREATOR reads it back the same way. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(payAndGoStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayAndGoStatusAttribute> = parcelable { PayAndGoStatusAttribute(it.readString()!!) }
    }
}
