/*
 * Records a transaction's loyalty id, store name and id, creation time and two Long expiry times.
 * The companion constants give the table name and field names.
 */
package au.com.jalreto.data.models.mco

data class SvGrabangoTransaction(
    val loyaltyId: String,
    val preAuthExpiry: Long,
    val transactionExpiry: Long,
    val storeName: String,
    val storeId: String,
    val createdTime: Long,
) {
    companion object {
        const val TABLE = "SvGrabangoTransaction"
        const val PREAUTHEXPIRY = "preAuthExpiry"
        const val TRANSACTIONEXPIRY = "transactionExpiry"
        const val CREATED_TIME = "createdTime"
        const val STORE_NAME = "storeName"
        const val STORE_ID = "storeId"
    }
}
