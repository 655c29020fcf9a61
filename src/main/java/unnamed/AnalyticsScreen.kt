package unnamed

/**
 * Screen names of the Pay at pump screens, for ScreenName.
 */
object AnalyticsScreen {
    @JvmField
    val StartFilling = ParcelableText("app:fuelandgo:start filling")
}
