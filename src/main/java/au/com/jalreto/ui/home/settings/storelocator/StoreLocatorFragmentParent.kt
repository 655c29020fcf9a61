package au.com.jalreto.ui.home.settings.storelocator

import unnamed.AnalyticsEvent
import unnamed.AnalyticsViewEvent
import unnamed.ResponseMapper
import unnamed.StoreLocatorDetailsSuccess
import unnamed.StoreLocatorDirectionsEvent
import unnamed.StoreLocatorSearchEvent
import unnamed.StoreLocatorSettingsViewEvent

/**
 * Which screen opened the store locator. Each entry bundles its screen view event with the
 * factories that build its search, details and directions analytics events.
 */
enum class StoreLocatorFragmentParent(
    val analyticsViewEvent: AnalyticsViewEvent,
    val createAnalyticsActionSearch: (storeName: String?) -> AnalyticsEvent,
    val createAnalyticsActionDetails: (details: StoreLocatorDetailsSuccess) -> AnalyticsEvent,
    val createAnalyticsActionDirections: (details: StoreLocatorDetailsSuccess) -> AnalyticsEvent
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
