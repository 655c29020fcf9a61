/*
 * Fetches the customer's payment methods and returns the first whose type matches the requested
 * wallet. execute passes its arguments straight to findPaymentMethod. Only the first wallet type
 * counts, and at least one must be given, since walletTypes[0] is read.
 */
package unnamed

import au.com.jalreto.data.models.paymentmethods.SvPaymentMethodsResponse

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

class FindPaymentMethodUseCase(
    val userProfileRepo: UserProfileRepo,
    val payRepo: PaymentMethodsRepository
) : CoroutineUseCase<WalletType, PaymentMethod?>(CoroutineDispatchers.io) {

    override suspend fun execute(vararg params: WalletType): PaymentMethod? {
        return findPaymentMethod(params)
    }

    suspend fun findPaymentMethod(walletTypes: Array<out WalletType>): PaymentMethod? {
        // Throws if the profile has no customer id, before any fetch is made.
        val customerId = userProfileRepo.getCustomerId()!!
        val methods: SvPaymentMethodsResponse = payRepo.fetchPaymentMethods(customerId, false)

        // GooglePayWalletType selects "paywithgoogle"; every other wallet type falls to "scheme".
        val methodType =
            if (walletTypes[0] == GooglePayWalletType) "paywithgoogle"
            else "scheme"

        // Null when the response carries no list or no method of that type.
        return methods.paymentMethods?.find { it.type == methodType }
    }
}
