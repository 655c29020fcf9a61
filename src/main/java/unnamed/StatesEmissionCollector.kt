/*
 * Collects emitted state lists, logs them, and rebuilds the card component's state with the new
 * items. All other field values carry over from the current state. If there is no current state,
 * nothing happens after logging.
 */
package unnamed

import com.adyen.checkout.card.data.ExpiryDate
import com.adyen.checkout.card.CardComponent

class StatesEmissionCollector(
    private val viewModel: CardComponent
) : suspend (List<*>?) -> Unit {

    override suspend fun invoke(states: List<*>?) {
        val tag = CardComponentLog.TAG
        Logger2.log(tag, "New states emitted")
        Logger2.log(tag, "States: $states")
        // Every form field value is read from this one snapshot, so the rebuilt state copies
        // whatever it held.
        val paymentDetail = viewModel.currentState() as PaymentFormState?
        if (paymentDetail != null) {
            val cardNumber = paymentDetail.cardNumber.value as String?
            val expiry = paymentDetail.expiry.value as ExpiryDate?
            val cvv = paymentDetail.cvv.value as String?
            val cardHolderName = paymentDetail.cardHolderName.value as String?
            val paymentMethodName = paymentDetail.paymentMethodName.value as String?
            val bsb = paymentDetail.bsb.value as String?
            val accountNumber = paymentDetail.accountNumber.value as String?
            val formConfig = viewModel.formConfig
            val mode = formConfig.mode
            val position = formConfig.position
            val installment = formConfig.installment
            // Emitted states are normalised and turned into the item list that replaces the old
            // one; a null list throws NullPointerException here.
            val items = StringFormatter.toItemList(null, StringFormatter.normalize(states!!))
            val error = paymentDetail.error
            val paymentInstrument = paymentDetail.paymentInstrument
            // The argument order must match buildState's parameters, since several neighbouring
            // values share a type and a swap would still compile.
            viewModel.updateState(
                viewModel.buildState(
                    cardNumber,
                    expiry,
                    cvv,
                    cardHolderName,
                    paymentMethodName,
                    bsb,
                    accountNumber,
                    mode,
                    paymentDetail.isWebServiceCall,
                    error,
                    position,
                    installment,
                    paymentInstrument,
                    items,
                )
            )
        }
    }
}
