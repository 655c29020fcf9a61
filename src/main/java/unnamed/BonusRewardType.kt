/*
 * Key/value parcelable whose BONUS constant pairs "Bonus" with the key "reward_type"; writing it
 * to a parcel stores only the int 1.
 */
package unnamed

import android.os.Parcel

class BonusRewardType(value: Any, key: String) : ParcelableKeyValue(value, key) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<BonusRewardType>(29)
        @JvmField val BONUS = BonusRewardType("Bonus", "reward_type")
    }
}
