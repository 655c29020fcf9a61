package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.mco.GrabangoNotificationData

/**
 * Represents a block of code to be run in a coroutine.
 */
class GrabangoPreAuthLambda(
    val presenter: GrabangoViewModel,
    val orderId: String,
    val notificationData: GrabangoNotificationData
) {

    /**
     * Runs the coroutine.
     */
    fun run() {
        // The delete event for orderId is always sent first, whatever the pre-auth outcome.
        presenter.mutableDeletions.update(orderId)
        // A null preAuth counts as success; only an explicit false shows the not-scanned message.
        if (notificationData.preAuth != false) {
            presenter.mutableErrors.update(R.string.success_claim_discount)
        } else {
            presenter.mutableErrors.update(R.string.product_not_scanned_toast)
        }
    }

}
