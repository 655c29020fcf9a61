/*
 * Holds a payment method's state data and brand code, plus a return URL with a default, and
 * converts them to and from an Android Parcel.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcel
import android.os.Parcelable

data class PaymentRequestMethodAdditionalData(
    val stateData: String?,
    val brand_code: String?,
    val return_url: String = "adyencheckout://app.example"
) : Parcelable {

    /**
     * Writes the three strings in constructor order, and createFromParcel reads them back in that
     * same order, so the two must always change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateData)
        parcel.writeString(brand_code)
        parcel.writeString(return_url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentRequestMethodAdditionalData> {
        /**
         * stateData and brand_code may come back null. return_url is asserted non-null, which
         * holds because writeToParcel writes the non-null property.
         */
        override fun createFromParcel(parcel: Parcel): PaymentRequestMethodAdditionalData =
            PaymentRequestMethodAdditionalData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<PaymentRequestMethodAdditionalData?> =
            arrayOfNulls(size)
    }
}
