/*
 * A key-value pair that holds the reward_type value 7th-Visit and is shared through the
 * seventhVisit instance. writeToParcel writes only the int 1, and the creator comes from
 * ParcelCreator4 built with 27.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SeventhVisitRewardType(value: Any?, key: String): ParcelableKeyValue(value, key) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val seventhVisit = SeventhVisitRewardType("7th-Visit", "reward_type")

        /**
         * Parcelable creator object
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SeventhVisitRewardType> = ParcelCreator4(27)
    }
}
