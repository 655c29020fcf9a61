/*
 * Carries one payment method across a Parcel and adds no fields of its own, because both writing
 * and reading hand off to the nested payment method's Parcelable code.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcel
import android.os.Parcelable

data class GooglePayStateData(
    val paymentMethod: GooglePayStateDataPaymentMethod
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No marker or length is written first, so createFromParcel must pass the same parcel
        // position straight to the nested creator.
        paymentMethod.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GooglePayStateData> {
        override fun createFromParcel(parcel: Parcel): GooglePayStateData =
            GooglePayStateData(GooglePayStateDataPaymentMethod.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<GooglePayStateData?> {
            return arrayOfNulls(size)
        }
    }
}
