package unnamed

import kotlinx.parcelize.Parcelize

/** Data class holding the shop and go status */
@Parcelize
data class ShopAndGoStatus(
        val shopAndGoStatus: String
) : ParcelableKeyValue(shopAndGoStatus, "shopandgo_status")
