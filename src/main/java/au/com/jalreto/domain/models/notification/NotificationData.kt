/*
 * Holds a flat set of notification payload fields that are all nullable Strings. This includes
 * broadLogId and preAuth, which GrabangoNotification types as Int and Boolean.
 */
package au.com.jalreto.domain.models.notification

data class NotificationData(
    val body: String?,
    val action: String?,
    val campaignName: String?,
    val category: String?,
    val fplSavings: String?,
    val propositionId: String?,
    val retailEventId: String?,
    val mediaUrl: String?,
    val title: String?,
    val subTitle: String?,
    val redemptionTimestamp: String?,
    val loyaltyId: String?,
    val broadLogId: String?,
    val deliveryId: String?,
    val sourceId: String?,
    val environment: String?,
    val cartId: String?,
    val orderId: String?,
    val storeId: String?,
    val preAuth: String?,
    val errorMsg: String?,
)
