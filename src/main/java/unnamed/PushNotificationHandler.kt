/*
 * Handles push messages and keeps the backend's push permission status in step with the device. A
 * push payload is logged as JSON, mapped into NotificationData, filtered by environment and by its
 * action, built into a typed notification, tracked in analytics and handed to the
 * PushNotificationManager. Sign-in is judged by whether the MSAL service returns an access token.
 * processedOrderIds is kept across calls for the life of this instance, so a later push with an
 * order id already seen is dropped.
 */
package unnamed

import androidx.core.app.NotificationManagerCompat
import au.com.jalreto.data.models.logs.SvLogLevelInfo
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.errors.LogInfo
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.domain.models.notification.GrabangoNotification
import au.com.jalreto.domain.models.notification.NotificationData
import au.com.jalreto.domain.models.notification.NotificationStatus
import au.com.jalreto.domain.models.notification.OffersNotification
import au.com.jalreto.domain.models.notification.PAPNotification
import au.com.jalreto.domain.models.notification.RewardsNotification
import au.com.jalreto.enums.InAppAction
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber

class PushNotificationHandler(
    private val notificationTypeParser: NotificationTypeParser,
    private val notificationUseCase: NotificationUseCase,
    notificationManager: PushNotificationManager,
    private val remoteConfigLoadUseCase: ConfigFetcher,
    private val logWriter: LogWriter,
    private val analytics: AnalyticsTracker,
    private val msalAuthService: MsalAuthService
) {
    /**
     * Holds the manager passed to the constructor. Both public methods cast it back to
     * PushNotificationManager to reach that type's own members.
     */
    private val notificationSink: NotificationSink = notificationManager

    /**
     * Only non-null order ids are recorded here, and only after a push passes every check. For
     * example, a second push with orderId "A1" is dropped at the duplicate check in
     * handlePushMessage.
     */
    private val processedOrderIds = mutableSetOf<String>()

    /**
     * When signed in, syncs one status keyed by orderId. When signed out, clears every posted
     * notification and syncs an empty list instead.
     */
    suspend fun syncNotificationStatus(orderId: String) {
        val manager = notificationSink as PushNotificationManager
        if (isSignedIn()) {
            val ctx = manager.androidUtilsWrapper.mainApp.applicationContext
            // Any result other than SUCCESS counts as unavailable, so allowPush is true only when
            // Play services and the system notification setting both allow it.
            val gmsAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS
            val systemEnabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()
            notificationUseCase.syncStatuses(
                *arrayOf(
                    NotificationStatus(
                        pushId = orderId,
                        allowPush = gmsAvailable && systemEnabled
                    )
                )
            )
        } else {
            manager.notificationManager.notificationManager.cancelAll()
            notificationUseCase.syncStatuses(*emptyArray<NotificationStatus>())
        }
    }


    /**
     * The order of steps matters. Logging runs first, so even dropped pushes leave a log entry.
     * Analytics run before the sign-in and duplicate checks, so pushes that are later dropped can
     * still be tracked.
     */
    suspend fun handlePushMessage(messageDataPayload: Map<String, String>) {
        val jsonString =
            Moshi.Builder().build()
                .adapter<Map<String, String>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                )
                .toJson(messageDataPayload)

        logWriter.callWithArgs(SvLogger(logInfo = LogInfo("PushArrived", SvLogLevelInfo, jsonString)))

        // Keys missing from the payload become null fields. The arguments are positional, so their
        // order must follow NotificationData's constructor parameters.
        val data = NotificationData(
            messageDataPayload["_msg"],
            messageDataPayload["action"],
            messageDataPayload["accid"],
            messageDataPayload["cat"],
            messageDataPayload["fplSavings"],
            messageDataPayload["propId"],
            messageDataPayload["rtvId"],
            messageDataPayload["mediaUrl"],
            messageDataPayload["title"],
            messageDataPayload["subtitle"],
            messageDataPayload["redts"],
            messageDataPayload["loyaltyId"],
            messageDataPayload["_mId"],
            messageDataPayload["_dId"],
            messageDataPayload["_sId"],
            messageDataPayload["env"],
            messageDataPayload["cartId"],
            messageDataPayload["orderId"],
            messageDataPayload["storeId"],
            messageDataPayload["preAuth"],
            messageDataPayload["errorMsg"]
        )
        Timber.d(data.toString())

        // Release builds against the prod backend only accept pushes sent from prod
        val backendEnv = "prod"
        val buildType = "release"
        // Both values are fixed, so this reduces to data.environment != "PROD". A payload whose
        // env is missing, or differs in case such as "prod", returns here.
        if (backendEnv == "prod" && buildType == "release"
            && data.environment != "PROD") return

        // If the config result has no data, expirySeconds is null and is passed on to
        // ExpiryChecker unchanged.
        val config = remoteConfigLoadUseCase.launchWithTimeout(null).deferred.await().data
        // valueOf matches constant names exactly and throws on anything else. An unknown or
        // missing action therefore becomes UNKNOWN, which the when below maps to null before
        // returning.
        val action = data.action?.let { runCatching { InAppAction.valueOf(it) }.getOrDefault(InAppAction.UNKNOWN) } ?: InAppAction.UNKNOWN
        val expirySeconds = config?.fuelSavingExpirySeconds
        // A missing timestamp, a parse that yields null, or any exception counts as timed out. An
        // exception is also logged.
        val isTimedOut = try {
            val dateStr = data.redemptionTimestamp
            val date = dateStr?.let { DateParser.parse(it) }
            date?.let { ExpiryChecker.isTimedOut(expirySeconds, it) } ?: true
        } catch (e: Exception) {
            logWriter.callWithArgs(e)
            true
        }


        val notification = when (action) {
            InAppAction.GOTO_OFFERS -> buildOffersNotification(data)
            InAppAction.GOTO_REWARDS -> buildRewardsNotification(data)
            InAppAction.GOTO_FPL, InAppAction.SHOW_FPL_SAVINGS -> buildFuelPriceLockNotification(data)
            InAppAction.SHOW_PAP_SUCCESS, InAppAction.SHOW_PAP_FAILURE -> buildPapNotification(data)
            InAppAction.SHOW_GRABANGO_SUCCESS, InAppAction.SHOW_GRABANGO_FAILURE -> buildGrabangoNotification(data)
            else -> null
        } ?: return

        // SHOW_FPL_SAVINGS pushes are never tracked. Every other built notification is tracked
        // before the sign-in check.
        if (action != InAppAction.SHOW_FPL_SAVINGS) analytics.track(NotificationEvent(notification))
        // Only savings pushes are dropped on expiry. Other actions go on even when isTimedOut is
        // true.
        if (isTimedOut && action == InAppAction.SHOW_FPL_SAVINGS) return
        if (!isSignedIn()) return

        val orderId = data.orderId
        // add returns false when the id is already present. A null orderId skips this check, so
        // such pushes are never deduplicated.
        if (orderId != null && !processedOrderIds.add(orderId)) return

        (notificationSink as PushNotificationManager).handleNotification(action, notification)
    }

    suspend fun isSignedIn(): Boolean = msalAuthService.getAccessToken() != null

    /**
     * A missing or non-numeric broadLogId gives -1, for example "12a" gives -1 and "42" gives 42.
     */
    private fun NotificationData.notificationId() = broadLogId?.toIntOrNull() ?: -1

    /**
     * Missing or non-numeric fplSavings becomes 0. A timestamp that throws while parsing becomes
     * null instead of failing the build.
     */
    private fun buildFuelPriceLockNotification(d: NotificationData): FuelPriceLockNotification =
        FuelPriceLockNotification(
            fplSavings = d.fplSavings?.toIntOrNull() ?: 0,
            redemptionTimestamp = d.redemptionTimestamp?.let { runCatching { DateParser.parse(it) }.getOrNull() },
            title = d.title,
            body = d.body,
            loyaltyId = d.loyaltyId,
            broadLogId = d.notificationId(),
            deliveryId = d.deliveryId,
            sourceId = d.sourceId,
            environment = d.environment,
            campaignName = d.campaignName
        )

    private fun buildOffersNotification(d: NotificationData): OffersNotification =
        OffersNotification(
            propositionId = d.propositionId,
            title = d.title,
            body = d.body,
            loyaltyId = d.loyaltyId,
            broadLogId = d.notificationId(),
            deliveryId = d.deliveryId,
            sourceId = d.sourceId,
            environment = d.environment,
            campaignName = d.campaignName
        )

    private fun buildRewardsNotification(d: NotificationData): RewardsNotification =
        RewardsNotification(
            mediaUrl = d.mediaUrl,
            title = d.title,
            body = d.body,
            loyaltyId = d.loyaltyId,
            broadLogId = d.notificationId(),
            deliveryId = d.deliveryId,
            sourceId = d.sourceId,
            environment = d.environment,
            campaignName = d.campaignName
        )

    /**
     * Missing action, cartId and orderId become empty strings, so the PAP model never receives
     * null for them.
     */
    private fun buildPapNotification(d: NotificationData): PAPNotification =
        PAPNotification(
            action = d.action.orEmpty(),
            cartId   = d.cartId.orEmpty(),
            orderId  = d.orderId.orEmpty(),
            title    = d.title,
            body = d.body,
            loyaltyId = d.loyaltyId,
            broadLogId = d.notificationId(),
            deliveryId   = d.deliveryId,
            sourceId     = d.sourceId,
            environment  = d.environment,
            campaignName = d.campaignName
        )

    /**
     * preAuth is true only for the string "true" in any letter case. A missing value or any other
     * text gives false.
     */
    private fun buildGrabangoNotification(d: NotificationData): GrabangoNotification =
        GrabangoNotification(
            action = d.action.orEmpty(),
            storeId = d.storeId.orEmpty(),
            errorMsg = d.errorMsg.orEmpty(),
            orderId = d.orderId.orEmpty(),
            preAuth = d.preAuth?.toBoolean() == true,
            title = d.title,
            body = d.body,
            loyaltyId = d.loyaltyId,
            broadLogId = d.notificationId(),
            deliveryId = d.deliveryId,
            sourceId = d.sourceId,
            environment = d.environment,
            campaignName = d.campaignName
        )

}
