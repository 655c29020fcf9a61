/*
 * Looks up a notification for the stored pay-at-pump transaction and copies its fields into a
 * PapNotificationData. The result is null when there is no transaction, no customer ID, or no
 * notification whose cart ID matches the transaction's, provided the current customer owns that
 * transaction.
 */
package unnamed

import au.com.jalreto.domain.models.pap.PapNotificationData

class PapNotificationUseCase(
    val papRepo: PapTransactionRepository,
    val userProfileRepo: UserProfileRepo,
    val notificationRepo: NotificationRepository
) :
    BaseUseCase<Unit, PapNotificationData?>(CoroutineDispatchers.io) {
    /**
     * Parameters are ignored; the lookup depends only on the repositories.
     */
    override suspend fun execute(vararg parameters: Unit): PapNotificationData? = findMatchingPapNotification()

    suspend fun findMatchingPapNotification(): PapNotificationData? {
        return papRepo.getTransaction()?.let { papTransaction ->
            val customerId = userProfileRepo.getCustomerId() ?: return@let null
            // The customer check compares the profile's ID with the transaction, not with the
            // notification, so it passes or fails for all notifications alike, and the first cart
            // match is used.
            notificationRepo.getNotifications().find { papNotification ->
                papTransaction.cartId == papNotification.cartId && customerId == papTransaction.customerId
            }?.let { papNotification ->
                PapNotificationData(
                    papNotification.cartId,
                    papNotification.action,
                    papNotification.orderId,
                    papNotification.title,
                    papNotification.body,
                    papNotification.receivedTime
                )

            }
        }
    }

}
