/*
 * Keeps pay-at-pump state for the current session in public fields and persists at most one
 * transaction through the DAO. Stored rows are read and cleared by the customer id from the user
 * profile repository, so with a null id nothing is read or cleared. Store lookups go to the remote
 * API, and the result is also cached in storeInfo.
 */
package unnamed

import au.com.jalreto.data.models.pap.SvPapTransaction
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.PapTrx

class PapTransactionRepository(
    svSharedPreferences: AppPreferences,
    syviRiaApi: SyviRiaApi,
    userProfileRepo: UserProfileRepo,
    papTransactionDao: PapTransactionDao
) : BaseRepository() {
    var cachedCartId: String? = null
    var cachedTransactions: List<*>? = null
    private var cachedExpiry: Int? = null
    var cachedPumpNumber: Int? = null
    var storeInfo: StoreInfo? = null
    var selectedAmount: Int? = null

    val sharedPreferences: AppPreferences = svSharedPreferences
    private val syviRiaApi: SyviRiaApi = syviRiaApi
    private val userProfileRepo: UserProfileRepo = userProfileRepo
    private val papTransactionDao: PapTransactionDao = papTransactionDao

    suspend fun saveTransaction(trx: PapTrx) {
        // only one stored transaction is kept
        papTransactionDao.clearAll()
        // The save time is stored with the row; PapTrx has no field for it, so getTransaction
        // drops it.
        val currentTimeMillis = System.currentTimeMillis()
        papTransactionDao.saveTransaction(
            SvPapTransaction(
                trx.customerId,
                trx.cartId,
                trx.timeOut,
                trx.expiry,
                trx.storeName,
                trx.pumpNumber,
                currentTimeMillis
            )
        )
    }

    suspend fun clearTransaction() {
        userProfileRepo.getCustomerId()?.let {
            papTransactionDao.clear(it)
        }
    }

    suspend fun getTransaction(): PapTrx? {
        val answer: PapTrx? = userProfileRepo.getCustomerId()?.let {

            // Only the first row for the customer is mapped; an empty result yields null.
            val transaction: SvPapTransaction? = papTransactionDao.get(it).firstOrNull()
            transaction?.let { element ->

                PapTrx(
                    cartId = element.cartId,
                    customerId = element.userId,
                    timeOut = element.timeOut,
                    expiry = element.expiry,
                    storeName = element.storeName,
                    pumpNumber = element.pumpNumber)

            }
        }
        return answer
    }

    suspend fun fetchStoreInfo(lat: String, lon: String, accuracy: String): StoreInfo {
        // The three position values go to the API as a map keyed lat, lon and accuracy.
        val result = syviRiaApi.getStoreInfo(mutableMapOf<String, String>().apply {
            put("lat", lat)
            put("lon", lon)
            put("accuracy", accuracy)
        })
        // Caching here lets later readers of storeInfo see the last looked-up store without
        // another call.
        storeInfo = result.toStoreInfo()
        storeInfo?.name

        return storeInfo as StoreInfo
    }
}
