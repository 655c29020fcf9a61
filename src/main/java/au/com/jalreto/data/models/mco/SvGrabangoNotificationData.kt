/*
 * Holds one notification record: loyalty, store and order ids, an action, an optional error
 * message and pre-auth flag, and a receive time. The companion constants give the table name and
 * field names.
 */
package au.com.jalreto.data.models.mco

data class SvGrabangoNotificationData(
    val loyaltyId: String,
    val action: String,
    val storeId: String,
    val orderId: String,
    val errorMsg: String?,
    val preAuth: Boolean?,
    val receivedTime: Long,
) {
    companion object {
        const val TABLE = "SvGrabangoNotificationData"
        const val ACTION = "action"
        const val ORDER_ID = "orderId"
        const val ERROR_MSG = "errorMsg"
        const val PRE_AUTH = "preAuth"
        const val RECEIVED_TIME = "receivedTime"
        const val STORE_ID = "storeId"
    }
}
