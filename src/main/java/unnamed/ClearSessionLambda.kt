package unnamed

import au.com.jalreto.data.models.loyalty.UpdateTracker
import au.com.jalreto.data.models.offers.SvOffers
import au.com.jalreto.data.models.systemalert.SvSystemAlert

/**
 * Clears cached and per-user state across repositories, then logs out on the server.
 */
class ClearSessionLambda(
    private val task: AppStartupTask
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // Velocity shared prefs
        val velocityPrefs = task.velocityRepo.prefs as PrefsStore
        velocityPrefs.removeValue("velocity_response_json")
        velocityPrefs.removeValue("velocity_last_updated_time_in_millis")

        // Payment repo / cached payment methods
        val payRepo = task.payRepo
        payRepo.paymentMethodsResponse = null
        (payRepo.sharedPreferences as PrefsStore).removeValue("WALLET_PREFERRED")

        // Photo repo
        task.photoRepo.clear()

        // MCO terms and conditions
        (task.mcoTermsCondRepo.prefs as PrefsStore).removeValue("mcoEnrolled")

        // MCO repo biometric skip flag, kept per user
        val mcoRepo = task.mcoRepo
        val userId = task.userProfileRepo.getCustomerId()
        (task.sharedPreferences as PrefsStore).putValue(false, "biometric_skipped" + (userId ?: ""))

        // PAP repo
        val papRepo = task.papRepo
        (papRepo.sharedPreferences as PrefsStore).removeValue("skip_pap_instructions")
        papRepo.cachedCartId = null
        papRepo.cachedPumpNumber = null
        papRepo.cachedTransactions = null

        // Loyalty tracker
        val trackerRepo = task.trackerRepo
        // Observers receive UpdateTracker(0, false) once the shared visit count is set to -1.
        LoyaltyTrackerRepository.cachedVisitCount.set(-1)
        trackerRepo.localSource.updates.emitUpdate(UpdateTracker(0, false))

        // User profile shared prefs
        val userProfilePrefs = task.userProfileRepo.sharedPrefs as PrefsStore
        userProfilePrefs.removeValue("user_profile")
        userProfilePrefs.removeValue("loyalty_visits")

        // Clear cached offers and delete the stored ones
        task.offerRepo.saveOffers(arrayOf<SvOffers>())
        val dao = task.offerRepo.dao
        val transactionTask = TransactionDeleteTask(dao, 0)
        DatabaseCalls.execute(dao.database, transactionTask)

        // Default fuel type
        (task.sharedPreferences as PrefsStore).removeValue("default_fuel_type")

        // Clear app rating prefs
        val ratingPrefs = task.appRatingRepo.sharedPreferences as PrefsStore
        ratingPrefs.putValue("", "rating_time")

        // Push notification prefs and cancel all notifications
        val pushPrefs = task.pushNotificationRepo.prefs as PrefsStore
        pushPrefs.removeValue("fcm_token")
        pushPrefs.removeValue("is_notification_enable")
        pushPrefs.removeValue("notification_fpl")
        val notificationManager = task.pushNotificationManager
        // Cancels every notification this app has posted, not only push ones.
        notificationManager.notificationManager.notificationManager.cancelAll()

        // System alert repo
        task.systemAlertRepo.saveSystemAlert(SvSystemAlert("", "", false))

        // Log out with the current access token
        val token = task.msalAuthService.getAccessToken()
        val authHeader = "Bearer " + token
        // Logout runs last, so if it throws, local state is already cleared.
        task.syviRiaApi.logout(authHeader)
    }
}
