/*
 * Holds a payment type and token string and parcels them as two strings, type first, which the
 * creator reads back in that same order.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcel
import android.os.Parcelable

data class GooglePayStateDataPaymentMethod(
    val type: String,
    val googlePayToken: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GooglePayStateDataPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): GooglePayStateDataPaymentMethod =
            GooglePayStateDataPaymentMethod(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<GooglePayStateDataPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(googlePayToken)
    }
}
