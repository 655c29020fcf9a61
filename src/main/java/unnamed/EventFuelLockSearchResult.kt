/*
 * Analytics event for the fuel lock search result screen, with fixed screen attributes plus the
 * given fuel type and store location.
 */
package unnamed

data class EventFuelLockSearchResult(val fuelType: String, val storeLocation: String) : AnalyticsEvent2(listOf(AppSectionDestination(FuelSection), EpsilonModeCreator.DEFAULT, ScreenName(FuelLockScreen), UserAuthState(CustomerAttribute), FuelType2(fuelType), StoreLocation(storeLocation), TealiumTrackView("fuel_lock_search_result_screen")))
