package au.com.jalreto.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * Travels in a parcel by constant name, so a renamed constant cannot be read back.
 */
enum class CtaAction : Parcelable {
    Dismiss,
    PopToRoot,
    SignOut,
    VisitAppStore;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CtaAction> {
        override fun createFromParcel(parcel: Parcel): CtaAction {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CtaAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaAction> = Creator()
    }
}
