/*
 * Fetches the fuel terms URL, and only when one is returned, tracks an event and navigates to the
 * terms screen.
 */
package unnamed

import au.com.jalreto.ui.home.fuels.FuelLockFragment

suspend fun FuelLockFragment.navigateToTerms() {
    (fuelViewModel.value as FuelTermsUrlFetcher).fetchFuelTermsUrl().also {
        if (it != null) {
            analytics.track(AnalyticsEvent3.INSTANCE)
            navigate(ActionToTermsAndConditions(it, null))
        }
    }
}
