/*
 * Parcelable key-value pair that carries one string under the key "result"; only that string is
 * written to the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ContactUsResult(val result: String) : ParcelableKeyValue(result,
    "result") {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUsResult> = ParcelableCreatorSwitch(6)
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.result)
    }
}
