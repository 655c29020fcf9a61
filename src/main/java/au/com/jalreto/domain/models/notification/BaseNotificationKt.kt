/*
 * Converts a FuelPriceLockNotification into SvNotificationData by copying each field by name;
 * JvmName makes Java callers see these top-level functions on class BaseNotificationKt.
 */
@file:JvmName("BaseNotificationKt")

package au.com.jalreto.domain.models.notification

import au.com.jalreto.data.models.notification.SvNotificationData

fun FuelPriceLockNotification.map(): SvNotificationData {
    return SvNotificationData(
        fplSavings = fplSavings,
        redemptionTimestamp = redemptionTimestamp,
        title = title,
        body = body,
        loyaltyId = loyaltyId,
        broadLogId = broadLogId,
        deliveryId = deliveryId,
        sourceId = sourceId,
        environment = environment,
        campaignName = campaignName
    )
}
