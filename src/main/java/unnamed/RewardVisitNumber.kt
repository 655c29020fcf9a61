/*
 * A parcelable key/value pair whose key is fixed as "reward_visit_number". Only the visit number
 * string is written, and CREATOR rebuilds the pair from that one string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class RewardVisitNumber(
    private val visitNumber: String,
) : ParcelableKeyValue(visitNumber,"reward_visit_number"), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(visitNumber)
    }

    companion object {
        @JvmField
        val CREATOR = parcelable { RewardVisitNumber(it.readString()!!) }
    }
}
