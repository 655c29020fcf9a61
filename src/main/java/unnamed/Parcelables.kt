package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable.Creator whose createFromParcel is the given function.
 */
inline fun <reified T> parcelable(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = create(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
