package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventJoinVelocity(
    @JvmField val customerId: String,
    @JvmField val loyaltyId: String
) : BaseEvent(
    listOf(
        AppSectionDestination(WalletKey),
        EventCategory2("velocity_join"),
        EventLabel(EventLabelKey),
        ScreenName(ScreenName2),
        EventNameAttribute("link_click"),
        EpsilonModeFactory.attribute,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId)
    )
) {

    /**
     * Only the two ids are written. CREATOR 12 must read customerId and then loyaltyId, in this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(loyaltyId)
    }

    companion object {

        /**
         * The analytics attributes are rebuilt by the constructor, not stored in the parcel.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = IndexedParcelCreator(12) as Parcelable.Creator<EventJoinVelocity>
    }
}
