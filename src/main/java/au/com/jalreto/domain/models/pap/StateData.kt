/*
 * Wraps one StateDataPaymentMethod for passing through a Parcel, handing all writing and reading
 * to that nested type.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcel
import android.os.Parcelable

data class StateData(
        val paymentMethod: StateDataPaymentMethod
) : Parcelable {

    /**
     * No header is written, so the parcel holds only the nested method's two strings, and reading
     * starts at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentMethod.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateData> {
        override fun createFromParcel(parcel: Parcel): StateData =
            StateData(StateDataPaymentMethod.createFromParcel(parcel))

        override fun newArray(size: Int): Array<StateData?> =
            arrayOfNulls(size)
    }
}
