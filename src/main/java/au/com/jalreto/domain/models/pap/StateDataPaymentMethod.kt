/*
 * Holds a stored payment method's id and brand, both non-null, and parcels them as two strings.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcel
import android.os.Parcelable

data class StateDataPaymentMethod(
    val storedPaymentMethodId: String,
    val brand: String
) : Parcelable {

    /**
     * The id is written before the brand. createFromParcel reads them in the same order and
     * asserts each is non-null, so a parcel lacking either string throws a NullPointerException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storedPaymentMethodId)
        parcel.writeString(brand)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateDataPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): StateDataPaymentMethod =
            StateDataPaymentMethod(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<StateDataPaymentMethod?> =
            arrayOfNulls(size)
    }
}
