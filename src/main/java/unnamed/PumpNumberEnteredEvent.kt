/*
 * An event named "pump_number_entered" that adds pump number, store id and store name to an
 * otherwise fixed attribute list passed to BaseEvent. The same three nullable strings are written
 * to a Parcel and read back by CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PumpNumberEnteredEvent(
    val pumpNumber: String?,
    val storeId: String?,
    val storeName: String?,
) :
    BaseEvent(
        listOf(
            AppSectionDestination(StoreKey.instance),
            ScreenName(FuelScreen.DEFAULT),
            EventNameAttribute("pump_number_entered"),
            TealiumTypeTrackView("EVENT"),
            FuelAndGoPumpNo(pumpNumber ?: ""),
            StoreIdAttribute(storeId ?: ""),
            StoreLocationAttribute(storeName ?: ""),
            CtaEvent.CTA,
            AaEvar13(Evar13Value.DEFAULT),
        ),
    ) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the three readString calls in createFromParcel. If the two
        // sides are swapped, a store id of "S1" would come back as pumpNumber.
        out.writeString(pumpNumber)
        out.writeString(storeId)
        out.writeString(storeName)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PumpNumberEnteredEvent> {
            override fun createFromParcel(parcel: Parcel): PumpNumberEnteredEvent {
                return PumpNumberEnteredEvent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PumpNumberEnteredEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
