/*
 * Shows a saved fuel price lock savings notification at most once, and only while it has not
 * expired. callSuspend hands off to processFuelLockNotification, which reads the saved entry,
 * loads remote config for the expiry window, checks the redemption time against it and then
 * deletes the entry.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.enums.InAppAction

class FuelPriceLockNotifier(
    private val notificationRepo: NotificationRepository,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val notificationManager: NotificationSink
) : ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        processFuelLockNotification()
        return Unit
    }

    suspend fun processFuelLockNotification() {
        val savedNotification = notificationRepo.getNotification(NOTIFICATION_PREF_KEY)
        if (savedNotification == null) {
            return
        }

        // A failed or empty config load gives a null expiry, which is passed to isTimedOut as it
        // is.
        val config = (remoteConfigLoadUseCase.launchWithTimeout().deferred.await() as ResultWrapper<RemoteConfig>?)?.data
        val expirySeconds = config?.fuelSavingExpirySeconds
        val redemptionTimestamp = savedNotification.redemptionTimestamp

        // Without a redemption time nothing is shown
        if (redemptionTimestamp != null) {
            val expired = AppHelpers.isTimedOut(expirySeconds, redemptionTimestamp)

            if (!expired) {
                notificationManager.showNotification(InAppAction.SHOW_FPL_SAVINGS, savedNotification)
            }
        }

        // Runs whether or not anything was shown, so expired entries and entries without a
        // timestamp are also removed.
        notificationRepo.clearNotification(NOTIFICATION_PREF_KEY)
    }

    companion object {
        const val NOTIFICATION_PREF_KEY = "notification_fpl"
    }
}
