/*
 * Fetches the fuel terms URL and, only when one comes back, logs a FUEL_TERMS analytics event and
 * navigates to a web view of it.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelsFragment

suspend fun fuelsUrlCoroutine(fragment: FuelsFragment) {
    val fuelSearchViewModel = fragment.fuelSearchViewModel

    val termsUrl = fuelSearchViewModel.fetchFuelTermsUrl()
    termsUrl?.let {
        fragment.analytics.logEvent(AnalyticsEvent3.FUEL_TERMS)
        fragment.navigate(FuelsFragmentDirections.actionFuelsToWebView(termsUrl))
    }
}
