/*
 * Finds the notification that belongs to the current Grabango transaction. It loads the
 * transaction, the user profile's loyalty id and the notification list, and returns null as soon
 * as any of them is missing. callSuspend exposes the lookup through ArgumentHolder, which is built
 * with the background dispatcher.
 */
package unnamed

import au.com.jalreto.domain.models.mco.GrabangoNotificationData

class GrabangoNotificationFinder(
    private val mcoRepo: McoRepository,
    private val userProfileRepo: UserProfileRepo,
    private val notificationRepo: NotificationRepository
) : ArgumentHolder(CoroutineDispatchers.background) {
    suspend fun findNotification(): GrabangoNotificationData? {
        val mcoTransaction = mcoRepo.loadGrabangoTransaction() ?: return null
        val userProfile = userProfileRepo.loadUserProfile() ?: return null
        val loyaltyId = userProfile.loyaltyId ?: return null
        val notificationList = notificationRepo.fetchNotifications() ?: return null
        return notificationList.firstOrNull { n ->
            val storeMatch = n.storeId == mcoTransaction.storeId
            // This check does not depend on n. If the loyalty ids differ, no notification matches;
            // otherwise the first notification with a matching storeId wins.
            val loyaltyIdMatch = loyaltyId == mcoTransaction.loyaltyId
            storeMatch && loyaltyIdMatch
        }?.run {
            GrabangoNotificationData(
                action = action,
                storeId = storeId,
                orderId = orderId,
                preAuth = preAuth,
                errorMsg = errorMsg,
                receivedTime = receivedTime
            )
        }
    }

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        return findNotification()
    }
}
