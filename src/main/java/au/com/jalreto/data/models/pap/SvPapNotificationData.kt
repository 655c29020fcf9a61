/*
 * Holds one notification tied to a user and cart, with an action, optional order id, title and
 * body, and a received time; the companion constants repeat each property name as a string.
 */
package au.com.jalreto.data.models.pap

data class SvPapNotificationData(
    val userId: String,

    val cartId: String,

    val action: String,

    val orderId: String?,

    val title: String?,

    val body: String?,

    val receivedTime: Long
) {
    companion object {
        const val TABLE = "SvPapNotificationData"
        const val USER_ID = "userId"
        const val CART_ID = "cartId"
        const val ACTION = "action"
        const val ORDER_ID = "orderId"
        const val TITLE = "title"
        const val BODY = "body"
        const val RECEIVED_TIME = "receivedTime"
    }
}
