package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads back an EventParams: the count of params, then each param as a parcelable. EventParams
 * is the only type built here (type 15).
 */
class BaseParcelCreator(val type: Int) : Parcelable.Creator<EventParams> {
    override fun createFromParcel(parcel: Parcel): EventParams {
        val size = parcel.readInt()
        val params = ArrayList<ParcelableKeyValue>(size)
        repeat(size) {
            params.add(parcel.readParcelable(ParcelableKeyValue::class.java.classLoader)!!)
        }
        return EventParams(params)
    }

    override fun newArray(size: Int): Array<EventParams?> {
        return arrayOfNulls(size)
    }
}
