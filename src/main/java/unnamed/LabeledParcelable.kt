/*
 * A Parcelable holding one label string, which is written as its only value; instances are created
 * through TypedParcelCreator(17).
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class LabeledParcelable(val label: String) : Parcelable {

    /**
     * Subclasses can override this, since an override in an open class stays open;
     * describeContents is final.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
    }

    final override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledParcelable> = TypedParcelCreator(17)
    }
}
