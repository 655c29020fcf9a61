/*
 * A Worker whose callSuspend clears the stored PAP transaction first and then asks the
 * notification repository to send notifications.
 */
package unnamed

class PapNotificationWorker(
    val papRepo: PapTransactionRepository,
    val notificationRepo: NotificationRepository,
) : Worker(CoroutineDispatchers.background) {

    override suspend fun callSuspend(vararg params: Unit) {
        sendPapThenNotifications()
    }

    suspend fun sendPapThenNotifications() {
        papRepo.clearTransaction()
        notificationRepo.sendNotifications()
    }
}
