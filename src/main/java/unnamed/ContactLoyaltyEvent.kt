package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Velocity delinking was confirmed (its outcome is EventDelinkVelocitySuccess / EventDelinkVelocityFail). The ids are the only per-event values.
 */
data class ContactLoyaltyEvent(
    val customerId: String,
    val loyaltyId: String,
) : EventParams(
    listOf(
        AppSectionDestination(VelocityAppSection.instance),
        TealiumTrackView("velocity_delink"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId),
    )
) {
    /** Only the two ids are written, in this order; CREATOR rebuilds the attributes from them. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(loyaltyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactLoyaltyEvent> = ParcelCreators(7)
    }
}
