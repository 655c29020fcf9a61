/*
 * Carries a notification's savings count, nullable redemption time, nullable text fields and broad
 * log id for mapping to the domain type.
 */
package au.com.jalreto.data.models.notification

import java.util.Date

data class SvNotificationData(
    val fplSavings: Int,
    val redemptionTimestamp: Date?,
    val title: String?,
    val body: String?,
    val loyaltyId: String?,
    val broadLogId: Int,
    val deliveryId: String?,
    val sourceId: String?,
    val environment: String?,
    val campaignName: String?
)
