/*
 * A ParcelableKeyValue event with a shared NOT_NOW instance that pairs a fixed label with the key
 * "event_label".
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SavingsNotNowEvent(value: Any?, key: String?)

    : ParcelableKeyValue(value, key)
{
    companion object
      {
          @JvmField
          val NOT_NOW = SavingsNotNowEvent("app:miscellaneous:savings - not now", "event_label")

          @JvmField
          val CREATOR: Parcelable.Creator<SavingsNotNowEvent> = ParcelCreator4<SavingsNotNowEvent>(21) as Parcelable.Creator<SavingsNotNowEvent>
      }

    /**
     * Writes only the int 1, so the parcel carries neither the label nor the key.
     */
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(1)
    }

}
