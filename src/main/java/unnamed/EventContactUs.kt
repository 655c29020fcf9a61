/*
 * Contact-us analytics event carrying fixed section, screen, CTA, track-type and name attributes
 * plus the reason, result and failure key it is built from.
 */
package unnamed

import android.os.Parcel

data class EventContactUs constructor(
    val type: String,
    val result: String,
    val failureKey: String,
) : EventParams(
    listOf(
        AppSectionDestination(ContactUsAppSection),
        ScreenName(ParcelableText("contact_us")),
        ContactUsReason(type),
        ContactUsResult(result),
        FailureKey(failureKey),
        EpsilonModeCreator.DEFAULT,
        CtaEvent.CTA,
        TealiumTypeTrackView("EVENT"),
        EventNameAttribute("Contact_us"),
    ),
    ) {
    /**
     * Writes only the three constructor strings, in declaration order, because the attribute list
     * is derived from them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(result)
        out.writeString(failureKey)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreators<EventContactUs>(3)
    }
}
