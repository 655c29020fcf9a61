/*
 * Builds the Pay and Go landing page-view event: fixed section, screen and view tags, plus the
 * given status string as its last attribute.
 */
package unnamed

data class EventPayAndGoLandingScreen(
    val payandgoStatus: String,
) : AnalyticsEvent2(attributes(payandgoStatus)) {
    companion object {
        private fun attributes(payandgoStatus: String): List<ParcelableKeyValue> =
            listOf(
                AppSectionDestination(AppSection.PAY_AND_GO),
                ScreenName(ScreenId.PAY_AND_GO_LANDING),
                TealiumTrackView("payandgo_landing_screen"),
                TealiumTypeTrackView("PAGE VIEW"),
                PayAndGoStatusAttribute(payandgoStatus),
            )
    }
}
