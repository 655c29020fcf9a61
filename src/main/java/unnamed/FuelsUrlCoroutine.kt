package unnamed

import au.com.jalreto.ui.home.fuels.FuelsFragment

suspend fun fuelsUrlCoroutine(thiz: FuelsFragment) {
    val fuelSearchViewModel = thiz.fuelSearchViewModel

    val termsUrl = fuelSearchViewModel.fetchFuelTermsUrl()
    // A null URL skips both the analytics event and the navigation.
    termsUrl?.let {
        thiz.analytics.logEvent(AnalyticsEvent3.FUEL_TERMS)
        thiz.navigate(FuelsFragmentDirections.actionFuelsToWebView(termsUrl))
    }
}
