package unnamed

import au.com.jalreto.data.models.mco.SvGrabangoNotificationData
import au.com.jalreto.data.models.notification.SvNotificationData
import au.com.jalreto.data.models.notification.SvNotificationStatus
import au.com.jalreto.data.models.pap.SvPapNotificationData
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import au.com.jalreto.domain.models.notification.GrabangoNotification
import au.com.jalreto.domain.models.notification.PAPNotification
import com.squareup.moshi.Moshi

/**
 * The push side of the app: this install's push token and whether pushes are allowed (in the
 * preferences, sent to the API), and the pushes kept for later (fuel savings as JSON in the
 * preferences, Pay at Pump and Grabango results in the database).
 */
class NotificationRepository(
    val prefs: AppPreferences,
    val moshi: Moshi,
    val notificationApi: SyviRiaApi,
    private val userProfileRepo: UserProfileRepo,
    private val papNotificationDao: PapNotificationDao,
    private val grabangoNotificationDao: GrabangoNotificationDao
) {
    // The same preferences, under the name some callers use.
    val sharedPrefs: AppPreferences
        get() = prefs

    /**
     * Sends the status, then keeps it as the last one sent.
     */
    suspend fun updateNotificationStatus(status: SvNotificationStatus) {
        notificationApi.sendStatus(status)
        prefs.putValue(status.pushId, "fcm_token")
        prefs.putValue(status.allowPush, "is_notification_enable")
    }

    /**
     * The fuel-savings push kept under [key], or null when none is kept.
     */
    fun getNotification(key: String): FuelPriceLockNotification? {
        val json = prefs.getString(key)
        if (json.isEmpty()) return null
        return moshi.adapter(SvNotificationData::class.java).fromJson(json)?.let {
            FuelPriceLockNotification(
                fplSavings = it.fplSavings,
                redemptionTimestamp = it.redemptionTimestamp,
                title = it.title,
                body = it.body,
                loyaltyId = it.loyaltyId,
                broadLogId = it.broadLogId,
                deliveryId = it.deliveryId,
                sourceId = it.sourceId,
                environment = it.environment,
                campaignName = it.campaignName
            )
        }
    }

    fun clearNotification(key: String) = prefs.removeValue(key)

    /**
     * Keeps a Pay at Pump result for the signed-in customer.
     */
    fun savePapNotification(notification: PAPNotification) {
        papNotificationDao.__insertAdapterOfSvPapNotificationData.insert(
            SvPapNotificationData(
                userId = userProfileRepo.getCustomerId().orEmpty(),
                cartId = notification.cartId,
                action = notification.action,
                orderId = notification.orderId,
                title = notification.title,
                body = notification.body,
                receivedTime = System.currentTimeMillis()
            )
        )
    }

    fun saveGrabangoNotification(notification: GrabangoNotification) {
        grabangoNotificationDao.__insertAdapterOfSvGrabangoNotificationData.insert(
            SvGrabangoNotificationData(
                loyaltyId = notification.loyaltyId.orEmpty(),
                action = notification.action,
                storeId = notification.storeId.orEmpty(),
                orderId = notification.orderId,
                errorMsg = notification.errorMsg,
                preAuth = notification.preAuth,
                receivedTime = System.currentTimeMillis()
            )
        )
    }

    /**
     * All the Grabango results kept in the database.
     */
    suspend fun fetchNotifications(): List<SvGrabangoNotificationData> = grabangoNotificationDao.getAllNotifications()

    /**
     * All the Pay at Pump results kept in the database.
     */
    suspend fun getNotifications(): List<SvPapNotificationData> = papNotificationDao.getAllNotifications()
}
