package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator shared by two parcelables; type picks which: 21 EventAppError (its name, then its
 * body), 22 RewardActivated (the flag as an int).
 */
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        21 -> EventAppError(parcel.readString()!!, parcel.readString()!!)
        else -> RewardActivated(parcel.readInt() != 0)
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        21 -> arrayOfNulls<EventAppError>(size)
        else -> arrayOfNulls<RewardActivated>(size)
    } as Array<T?>
}
