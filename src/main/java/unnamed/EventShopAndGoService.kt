/*
 * An analytics event for the Shop and Go service screen that bundles section, screen name, Tealium
 * view, status, store id and store location attributes.
 */
package unnamed

/**
 * A null storeId or storeLocation is reported as "unavailable" rather than left out.
 */
data class EventShopAndGoService(
    val shopAndGoStatus: String,
    val storeId: String?,
    val storeLocation: String?
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(
            section = AppSection.SHOP_AND_GO
        ),
        ScreenName(
            name = ScreenId.SHOP_AND_GO_SERVICE
        ),
        TealiumTrackView("shopandgo_service"),
        ShopAndGoStatus(
            shopAndGoStatus = shopAndGoStatus
        ),
        StoreIdAttribute(
            storeId ?: "unavailable"
        ),
        StoreLocationAttribute(
            storeLocation ?: "unavailable"
        )
    )
)
