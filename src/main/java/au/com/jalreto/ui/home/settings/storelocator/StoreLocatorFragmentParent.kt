/*
 * Ties each store locator entry point to its analytics: a screen-view event plus builders that
 * turn a search term or store details into event parameters for the search, details and directions
 * actions.
 */
package au.com.jalreto.ui.home.settings.storelocator

import unnamed.EventParams
import unnamed.AnalyticsViewEvent
import unnamed.ResponseMapper
import unnamed.StoreLocatorDetailsSuccess
import unnamed.StoreLocatorDirectionsEvent
import unnamed.StoreLocatorSearchEvent
import unnamed.StoreLocatorSettingsViewEvent

/**
 * The fragment logs analyticsViewEvent on resume and passes the constant to the bottom sheet along
 * with the store details.
 */
enum class StoreLocatorFragmentParent(
    val analyticsViewEvent: AnalyticsViewEvent,
    val createAnalyticsActionSearch: (storeName: String?) -> EventParams,
    val createAnalyticsActionDetails: (details: StoreLocatorDetailsSuccess) -> EventParams,
    val createAnalyticsActionDirections: (details: StoreLocatorDetailsSuccess) -> EventParams
) {
    Mco(
        StoreLocatorSearchEvent,
        ResponseMapper.mcoSearch,
        ResponseMapper.mcoDetails,
        ResponseMapper.mcoDirections
    ),
    Settings(
        StoreLocatorSettingsViewEvent,
        ResponseMapper.settingsSearch,
        ResponseMapper.settingsDetails,
        ResponseMapper.settingsDirections
    ),
    Pap(
        StoreLocatorDirectionsEvent,
        ResponseMapper.papSearch,
        ResponseMapper.papDetails,
        ResponseMapper.papDirections
    );
}
