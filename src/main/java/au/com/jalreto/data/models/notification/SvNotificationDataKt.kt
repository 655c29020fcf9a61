/*
 * Maps the data-layer notification to the domain FuelPriceLockNotification by copying each of its
 * ten fields by the same name, with no conversion, defaulting or validation.
 */
@file:JvmName("SvNotificationDataKt")

package au.com.jalreto.data.models.notification

import au.com.jalreto.domain.models.notification.FuelPriceLockNotification

fun SvNotificationData.map() = FuelPriceLockNotification(
    fplSavings = fplSavings,
    redemptionTimestamp = redemptionTimestamp,
    title = title,
    body = body,
    loyaltyId = loyaltyId,
    broadLogId = broadLogId,
    deliveryId = deliveryId,
    sourceId = sourceId,
    environment = environment,
    campaignName = campaignName,
)
