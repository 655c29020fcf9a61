/*
 * Fixed link-click analytics event for the savings screen, bundling app-section, click, CTA,
 * rate-it and auth-state attributes.
 */
package unnamed

import android.os.Parcel

object LinkClickEvent2 : EventParams(
    listOf(
        AppSectionDestination(AppScreen),
        ClickEvent.CLICK,
        CtaEvent.CTA,
        RateItEvent.RATE_IT,
        ScreenName(SavingsScreen),
        UserAuthState(CustomerAttribute),
        EventNameAttribute("link_click"),
    ),
    ) {
    @JvmField val CREATOR = ParcelCreators<LinkClickEvent2>(29)

    /**
     * Writes a constant marker, since the object holds no per-instance values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
