/*
 * Tracks an exit-offers event carrying the device info's contact and loyalty IDs.
 */
package unnamed

import au.com.jalreto.ui.home.HomeFragment

@Suppress("unused")
private suspend fun HomeDeviceInfoSuspend(fragment: HomeFragment) {
    // The use case is run once for each ID, and a null result gives an empty string for that ID.
    fragment.analytics.track(
        EventExitOffersScreen(
            fragment.userDeviceInfoUseCase.execute()?.contactId ?: "",
            fragment.userDeviceInfoUseCase.execute()?.loyaltyId ?: ""
        )
    )
}
