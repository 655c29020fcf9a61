/*
 * Immutable notification payload with a received timestamp and a success flag derived from its
 * action.
 */
package au.com.jalreto.domain.models.pap

data class PapNotificationData(
    val cartId: String,
    val action: String,
    val orderId: String?,
    val title: String?,
    val body: String?,
    val receivedTime: Long
) {
    /**
     * Set once when the object is built, and true only for an exact, case-sensitive match; because
     * it sits in the body, equals, hashCode and toString ignore it.
     */
    val isSuccess: Boolean = action == "SHOW_PAP_SUCCESS"
}
