/*
 * Key-value parcelable for a reward type; SEVENTH_VISIT pairs a one-element string array with
 * "reward_type", and writing emits only the integer 1.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class RewardTypeResult(value: Any, key: String) : ParcelableKeyValue(value, key) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val SEVENTH_VISIT: RewardTypeResult = RewardTypeResult(arrayOf("7th-Visit"), "reward_type")

        @JvmField
        val CREATOR: Parcelable.Creator<RewardTypeResult> = ParcelCreator4(28)
    }

}
