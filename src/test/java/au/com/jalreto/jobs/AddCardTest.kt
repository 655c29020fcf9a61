package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.enums.InAppAction
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.PaymentMethodsViewModel2
import unnamed.UserProfileRepo

/**
 * Job 20: saving a card on the add-card screen sends the card form's data to the backend, which
 * stores it; the payment methods fetched again list it beside the card already stored.
 */
@RunWith(NativeLibraryTestRunner::class)
class AddCardTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun savedCardIsStoredAndListed() {
        val (activity, _) = Jobs2.home(InAppAction.GOTO_MCO)
        Jobs2.await("the stored profile") { (Jobs2.graph.userProfileRepoProvider.get() as UserProfileRepo).getCustomerId() != null }
        val cards = Jobs2.viewModel<PaymentMethodsViewModel2>(activity)

        // What the card form hands over once the card is complete (its state observer sets it).
        val card = CardPaymentMethod().apply {
            type = CardPaymentMethod.PAYMENT_METHOD_TYPE
            encryptedCardNumber = "adyenjs_0_1_25\$card"
            encryptedExpiryMonth = "adyenjs_0_1_25\$month"
            encryptedExpiryYear = "adyenjs_0_1_25\$year"
            encryptedSecurityCode = "adyenjs_0_1_25\$cvc"
            holderName = "Alex Citizen"
        }
        cards.pendingCardJson = PaymentComponentData.SERIALIZER.serialize(PaymentComponentData<CardPaymentMethod>().apply {
            paymentMethod = card
            setStorePaymentMethod(true)
        })
        cards.addCard(activity)
        Jobs2.await("the saved card") { cards.addCardResultLiveData.value != null }
        assertTrue(cards.addCardResultLiveData.value!!.isSuccess)
        assertTrue(Jobs2.userState().contains("\"cards\":[{\"type\":\"scheme\""))
        val stored = Jobs2.call { Jobs2.graph.createPaymentMethodsRepository().getStoredPaymentMethods2() }
        assertEquals(listOf("Alex Citizen", "Alex Citizen"), stored!!.map { it.holderName })
    }
}
