package unnamed

import com.adyen.checkout.card.data.CardType
import com.adyen.checkout.components.PaymentComponentState
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData

/**
 * binListener and binValue are kept here; the other arguments go to BasePaymentComponentData.
 */
class CardBinPaymentData(
    paymentComponentData: PaymentComponentData<CardPaymentMethod>,
    storePaymentMethod: Boolean,
    requiresKCV: Boolean,
    val binListener: CardType?,
    val binValue: String
) : PaymentComponentState<CardPaymentMethod>(
    paymentComponentData,
    storePaymentMethod,
    requiresKCV,
)
