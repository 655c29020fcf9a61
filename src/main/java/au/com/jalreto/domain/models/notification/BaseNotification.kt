/*
 * Sealed Parcelable base for notification payloads, declaring shared text, identifier and campaign
 * fields that subclasses override; broadLogId defaults to -1.
 */
package au.com.jalreto.domain.models.notification

import android.os.Parcelable

sealed class BaseNotification(
    open val title: String?,
    open val body: String?,
    open val loyaltyId: String?,
    open val broadLogId: Int = -1,
    open val deliveryId: String?,
    open val sourceId: String?,
    open val environment: String?,
    open val campaignName: String?
) :
    Parcelable
