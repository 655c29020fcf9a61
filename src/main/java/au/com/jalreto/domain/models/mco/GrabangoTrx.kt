package au.com.jalreto.domain.models.mco

/**
 * Data class which holds the details of the grabango transaction
 * @param loyaltyId loyalty id of the transaction
 * @param preAuthExpiry expiry time of the pre-auth
 * @param transactionExpiry expiry time of the transaction
 * @param storeName name of the store
 * @param storeId id of the store
 */
data class GrabangoTrx(
    val loyaltyId: String,
    val preAuthExpiry: Long,
    val transactionExpiry: Long,
    val storeName: String,
    val storeId: String
) {

    /**
     * Checks the [preAuthExpiry] is expired or not
     * @return returns whether preAuth is expired or not
     */
    fun isPreAuthExpired() = preAuthExpiry < System.currentTimeMillis()

    /**
     * Checks the [transactionExpiry] is expired or not
     * @return returns whether transaction is expired or not
     */
    fun isTransactionExpired() = transactionExpiry < System.currentTimeMillis()
}
