/*
 * Records a transaction tied to a user, cart, store and pump number, with three Long time fields.
 * The companion holds a TABLE name and string keys equal to each property name.
 */
package au.com.jalreto.data.models.pap

data class SvPapTransaction(
    val userId: String,
    val cartId: String,
    val timeOut: Long,
    val expiry: Long,
    val storeName: String,
    val pumpNumber: Int,
    val createdTime: Long,
) {
    companion object {
        const val TABLE = "SvPapTransaction"

        const val USER_ID = "userId"
        const val CART_ID = "cartId"
        const val TIMEOUT = "timeOut"
        const val EXPIRY = "expiry"
        const val STORE_NAME = "storeName"
        const val PUMP_NUMBER = "pumpNumber"
        const val CREATED_TIME = "createdTime"
    }
}
