package au.com.jalreto.domain.models.mco

/**
 * Data class which holds a grabango notification
 * @param action the action of the notification
 * @param storeId id of the store
 * @param orderId id of the order
 * @param preAuth whether the PreAuth was done or not
 * @param errorMsg error message, if any
 * @param receivedTime the time the notification was received
 */
data class GrabangoNotificationData(
    val action: String,
    val storeId: String,
    val orderId: String,
    val preAuth: Boolean?,
    val errorMsg: String?,
    val receivedTime: Long,
) {
    /**
     * Set once from action at construction. Only this exact, case-sensitive string counts as
     * success. It is a body property, so equals ignores it.
     */
    val isSuccess: Boolean = action == "SHOW_GRABANGO_SUCCESS"
}
