package unnamed

import com.adyen.checkout.components.model.payments.request.PaymentComponentData

/**
 * binListener is kept here; the other arguments go to BasePaymentComponentData.
 */
class CardBinPaymentData(
    paymentComponentData: PaymentComponentData<*>,
    storePaymentMethod: Boolean,
    requiresKCV: Boolean,
    val binListener: BinLookupListener?,
    binValue: String
) : BasePaymentComponentData(
    paymentComponentData,
    storePaymentMethod,
    requiresKCV,
)
