/*
 * Analytics event for a failed velocity delink that passes a fixed attribute list plus the
 * customer and loyalty ids to the base event; only the two ids are parceled, so CREATOR rebuilds
 * the whole attribute list by calling the constructor again.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventDelinkVelocityFail(
    val customerId: String,
    val loyaltyId: String,
) : BaseEvent(
    listOf(
        AppSectionDestination(VelocityAppSection.instance),
        EventLabel(LabeledParcelable("velocity_delink_account")),
        ScreenName(ParcelableText("velocity")),
        EventNameAttribute("velocity_delink_fail"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId)
    )
) {
    /**
     * The write order must match the read order in CREATOR: customerId first, then loyaltyId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(customerId)
            writeString(loyaltyId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDelinkVelocityFail> =
            parcelable {
                // A null string read from the parcel becomes an empty id.
                EventDelinkVelocityFail(
                    customerId = it.readString().orEmpty(),
                    loyaltyId = it.readString().orEmpty()
                )
            }

    }
}
