/*
 * Holds an error's isFromPap flag, optional title, description, store and code strings, and a
 * three-state shouldShowParticipatingStores, and parcels them by hand. writeToParcel and
 * createFromParcel must keep the same order: flag int, three strings, the presence-encoded
 * boolean, then code.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcel
import android.os.Parcelable

data class McoPapError(
    val isFromPap: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val store: String? = null,
    val shouldShowParticipatingStores: Boolean? = null,
    val code: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<McoPapError> {
        override fun createFromParcel(parcel: Parcel): McoPapError {
            // The nullable boolean reads a presence int, then a value int only when presence is
            // non-zero; for example ints 1,0 give false, 1,1 give true, and a lone 0 gives null.
            return McoPapError(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<McoPapError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFromPap) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(store)
        // Nullable boolean: a presence flag, followed by the value when present
        val shouldShowParticipatingStores = shouldShowParticipatingStores
        if (shouldShowParticipatingStores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowParticipatingStores) 1 else 0)
        }
        parcel.writeString(code)
    }
}
