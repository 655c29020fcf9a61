package unnamed

import au.com.jalreto.data.models.paymentmethods.SvPaymentMethodsResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Stores a card for the signed-in customer: the card form's payment component data (as JSON) is
 * sent to the payment service, then the payment methods are fetched again so the new card shows.
 */
class AddCardAPIUseCase(
    private val syviRiaApi: SyviRiaApi,
    private val userProfileRepo: UserProfileRepo,
    private val payRepo: PaymentMethodsRepository
) : UseCase<JSONObject, SvPaymentMethodsResponse>(CoroutineDispatchers.io) {

    override suspend fun execute(vararg params: JSONObject): SvPaymentMethodsResponse {
        // Throws NullPointerException when no customer id is stored.
        val customerId = userProfileRepo.getCustomerId()!!
        val response = syviRiaApi.addPaymentMethod(
            customerId,
            params[0].toString().toRequestBody("application/json".toMediaType())
        )
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
        return payRepo.fetchPaymentMethods(customerId, true)
    }
}
