/*
 * Parcelable holding an optional default country code and a list of supported country codes. It
 * writes the string, then the list, so reading must follow the same order. CREATOR is
 * MultiTypeParcelCreator(8).
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FullAddress(
    val defaultCountryCode: String?,
    val supportedCountryCodes: ArrayList<String>,
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultCountryCode)
        parcel.writeList(supportedCountryCodes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullAddress> = MultiTypeParcelCreator(8)
    }
}
