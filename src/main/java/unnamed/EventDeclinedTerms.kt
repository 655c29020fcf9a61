package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The terms and conditions were declined. The ids are the only per-event values.
 */
data class EventDeclinedTerms(
    val customerId: String,
    val loyaltyId: String,
) : EventParams(
    listOf(
        AppSectionDestination(RegistrationSection),
        TealiumTrackView("terms_conds_action_disagree"),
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
        val CREATOR: Parcelable.Creator<EventDeclinedTerms> = ParcelCreators(4)
    }
}
