/*
 * Reads payment methods through syviRiaApi and keeps the last response in memory for reuse.
 * Stored-method lookups always refetch, while the "paywithgoogle" lookup reuses whatever is
 * cached. The class also forwards 3DS results to the same API and writes the wallet-preferred flag
 * to shared preferences.
 */
package unnamed

import au.com.jalreto.data.models.pap.SvPap3DSResult
import au.com.jalreto.data.models.pap.SvPapPreAuthResponse
import au.com.jalreto.data.models.paymentmethods.SvPaymentMethodsResponse
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

class PaymentMethodsRepository(
    val sharedPreferences: SharedPreferencesStore,
    private val syviRiaApi: SyviRiaApi,
    private val userProfileRepo: UserProfileRepo
) : BaseRepository() {

    /**
     * A single cache shared by every fetch; it is null until the first fetch.
     */
    var paymentMethodsResponse: SvPaymentMethodsResponse? = null

    suspend fun fetchPaymentMethods(
        customerId: String,
        shouldInvalidateCache: Boolean,
    ): SvPaymentMethodsResponse {
        // Refetches when nothing is cached or the caller asks to invalidate. Otherwise it returns
        // the earlier response, even if customerId differs from the one used then.
        if (paymentMethodsResponse == null || shouldInvalidateCache) {
            paymentMethodsResponse = syviRiaApi.getPaymentMethods(customerId = customerId)
        }
        return paymentMethodsResponse!!
    }

    suspend fun getPreferredStoredPaymentMethod(): SvStoredPaymentMethod? =
        fetchStoredPaymentMethods()?.firstOrNull { it.preferred }

    /**
     * A missing customer id is sent as an empty string, and true forces a network call on each
     * use.
     */
    suspend fun fetchStoredPaymentMethods() =
        fetchPaymentMethods(userProfileRepo.getCustomerId() ?: "", true).storedPaymentMethods

    suspend fun getPayWithGoogleMethod(): PaymentMethod? =
        fetchPaymentMethods(userProfileRepo.getCustomerId() ?: "", false).paymentMethods?.firstOrNull {
            it.type == "paywithgoogle"
        }

    /**
     * Sends the result of the 3DS2 check of a pre-authorisation.
     */
    suspend fun pap3DSResult(result: SvPap3DSResult): SvPapPreAuthResponse = syviRiaApi.pap3DSResult(result)

    /**
     * The cast requires the injected store to be an AppPreferencesImpl; any other implementation
     * throws ClassCastException here.
     */
    fun setWalletPreferred(isPreferred: Boolean) {
        (sharedPreferences as AppPreferencesImpl).putValue(isPreferred, "WALLET_PREFERRED")
    }

}
