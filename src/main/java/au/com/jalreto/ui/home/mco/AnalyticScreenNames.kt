package au.com.jalreto.ui.home.mco

/**
 * Screen names sent as the page a screen was opened from.
 */
object AnalyticScreenNames {
    const val MCOFEATUREROUTER = "MCO"
}
