/*
 * A three-argument function whose work is picked by index. With index 0, it takes a wallet
 * component and a GooglePayFragment receiver. It builds a Google Pay payment data request from the
 * component's payment method and configuration, then launches it through AutoResolveHelper against
 * the fragment's activity with request code 555. Finally it observes the component's output for
 * the fragment's view lifecycle. Any other index does no payment work and returns a new lambda
 * built from the receiver and the arguments.
 */
package unnamed

import au.com.jalreto.domain.models.payment.WalletState
import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment

import com.adyen.checkout.components.model.paymentmethods.Configuration
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.model.CardParameters
import com.adyen.checkout.googlepay.model.GooglePayPaymentMethodModel
import com.adyen.checkout.googlepay.model.PaymentDataRequestModel
import com.adyen.checkout.googlepay.model.PaymentMethodTokenizationSpecification
import com.adyen.checkout.googlepay.model.TokenizationParameters
import com.adyen.checkout.googlepay.model.TransactionInfoModel
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

import kotlin.jvm.internal.Lambda

class GooglePayLauncherLambda(
    val receiver: Any,
    val index: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val target = receiver
        when (index) {
            0 -> {
                // A null component skips all payment work and still returns Unit. p2 and p3 are
                // only cast, and a wrong type throws there.
                val component = p1 as WalletPayComponent?
                p2 as WalletState
                p3 as Boolean
                if (component != null) {
                    // The component is stored on the fragment first, because the observer set up
                    // after the launch reads it back from there.
                    val fragment = target as GooglePayFragment
                    fragment.googlePayComponent = component
                    val activity = fragment.requireActivity()
                    CheckoutLog.debug(WalletPayComponent.TAG, "startGooglePayScreen")
                    val delegate = component.delegate
                    // The delegate must be a GooglePayDelegate, or this cast throws before
                    // anything is launched.
                    val configuration: Configuration? = (delegate as GooglePayDelegate).paymentMethod.configuration
                    var gatewayMerchantId: String? = configuration?.gatewayMerchantId
                    val config = component.configuration as GooglePayConfig
                    val brands = delegate.paymentMethod.brands
                    // The gateway merchant id comes from the payment method's configuration, then
                    // from config.merchantAccount. If both are null it throws, and no request is
                    // made.
                    if (gatewayMerchantId == null) {
                        gatewayMerchantId = config.merchantAccount
                        if (gatewayMerchantId == null) {
                            throw CheckoutConfigException(
                                "GooglePay merchantAccount not found. Update your API version or pass it manually inside your GooglePayConfiguration",
                                null
                            )
                        }
                    }
                    val environment = config.environment
                    val amount: Amount = config.amount
                    val totalPriceStatus: String = config.totalPriceStatus
                    // A network list set in the config is used as it is; only when it is absent
                    // are networks derived from the payment method's brands.
                    var allowedCardNetworks: ArrayList<String>? = config.allowedCardNetworks
                    if (allowedCardNetworks == null) {
                        if (brands == null) {
                            allowedCardNetworks = null
                        } else {
                            allowedCardNetworks = ArrayList()
                            // For example, brands mc, visa and foo give MASTERCARD, then VISA only
                            // if getAllAllowedCardNetworks contains it. foo is logged and dropped
                            // unless FOO is in that list.
                            for (brand in brands) {
                                // "mc" maps to MASTERCARD, other brands only when they are an allowed network
                                val network: String? = if (brand == "mc") {
                                    "MASTERCARD"
                                } else {
                                    val allNetworks = CardNetworkUtils.getAllAllowedCardNetworks()
                                    if (allNetworks.contains(brand.uppercase(Locale.ROOT))) {
                                        brand.uppercase(Locale.ROOT)
                                    } else {
                                        null
                                    }
                                }
                                if (network == null) {
                                    CheckoutLog.warn(
                                        GooglePayUtil.TAG,
                                        "skipping brand $brand, as it is not an allowed card network."
                                    )
                                }
                                if (network != null) {
                                    allowedCardNetworks.add(network)
                                }
                            }
                        }
                        // This fallback fires only when brands was null. Brands that all get
                        // skipped leave an empty list, not null.
                        if (allowedCardNetworks == null) {
                            allowedCardNetworks = CardNetworkUtils.getAllAllowedCardNetworks()
                        }
                    }
                    val allowPrepaidCards = config.allowPrepaidCards
                    val requestTag = GooglePayRequestUtil.TAG
                    // The Wallet client runs in the environment named by the config, so test and
                    // live configs reach different Google Pay backends.
                    val paymentsClient = Wallet.getPaymentsClient(
                        activity,
                        Wallet.WalletOptions.Builder().setEnvironment(environment).build()
                    )
                    val requestModel = PaymentDataRequestModel()
                    // The request is built for Google Pay API version 2.0.
                    requestModel.setApiVersion(2)
                    requestModel.setApiVersionMinor(0)
                    requestModel.setMerchantInfo(config.merchantInfo)
                    val amountTag = AmountFormat.TAG
                    val value = amount.value
                    // The code is upper-cased and stripped of non-letters for the fraction lookup
                    // only; the raw amount.currency is what the transaction info later carries.
                    val currency = amount.currency.uppercase(Locale.ROOT).replace(Regex("[^A-Z]"), "")
                    // Fraction digits come from SupportedCurrency first, then from
                    // java.util.Currency, where negative values are clamped to 0. If the code is
                    // unknown to both, it falls to 0.
                    val fractionDigits: Int = try {
                        SupportedCurrency.find(currency).fractionDigits
                    } catch (e: CurrencyLookupException) {
                        val message = StringConcat.concat(
                            currency,
                            " is an unsupported currency. Falling back to information from java.util.Currency."
                        )
                        val logTag = AmountFormat.TAG
                        CheckoutLog.error(logTag, message, e)
                        try {
                            Math.max(Currency.getInstance(currency).defaultFractionDigits, 0)
                        } catch (e1: IllegalArgumentException) {
                            CheckoutLog.error(logTag, "Could not determine fraction digits for $currency", e1)
                            0
                        }
                    }
                    // Minor units become a two-place decimal. With value 1234, two digits give
                    // 12.34 and zero digits give 1234.00. With three digits, 12345 is 12.345 and
                    // rounds half-up to 12.35.
                    val decimal = BigDecimal.valueOf(value, fractionDigits).setScale(2, RoundingMode.HALF_UP)
                    val totalPrice = GooglePayRequestUtil.priceFormat.format(decimal)
                    val transactionInfo = TransactionInfoModel()
                    // With status NOT_CURRENTLY_KNOWN no total price is sent; every other status
                    // carries the formatted total.
                    if (totalPriceStatus != "NOT_CURRENTLY_KNOWN") {
                        transactionInfo.setTotalPrice(totalPrice)
                    }
                    transactionInfo.setCountryCode(config.countryCode)
                    transactionInfo.setTotalPriceStatus(totalPriceStatus)
                    transactionInfo.setCurrencyCode(amount.currency)
                    requestModel.setTransactionInfo(transactionInfo)
                    val allowedPaymentMethods = ArrayList<GooglePayPaymentMethodModel>()
                    val paymentMethodModel = GooglePayPaymentMethodModel()
                    // Exactly one allowed method, CARD, is offered, with the card rules gathered
                    // above.
                    paymentMethodModel.setType("CARD")
                    val cardParameters = CardParameters()
                    cardParameters.setAllowedAuthMethods(config.allowedAuthMethods)
                    cardParameters.setAllowedCardNetworks(allowedCardNetworks)
                    cardParameters.setAllowPrepaidCards(allowPrepaidCards)
                    cardParameters.setBillingAddressRequired(config.billingAddressRequired)
                    cardParameters.setBillingAddressParameters(config.billingAddressParameters)
                    paymentMethodModel.setParameters(cardParameters)
                    val tokenizationSpecification = PaymentMethodTokenizationSpecification()
                    // Cards are tokenized through the payment gateway "adyen" under the merchant
                    // id chosen earlier.
                    tokenizationSpecification.setType("PAYMENT_GATEWAY")
                    val tokenizationParameters = TokenizationParameters()
                    tokenizationParameters.setGateway("adyen")
                    tokenizationParameters.setGatewayMerchantId(gatewayMerchantId)
                    tokenizationSpecification.setParameters(tokenizationParameters)
                    paymentMethodModel.setTokenizationSpecification(tokenizationSpecification)
                    allowedPaymentMethods.add(paymentMethodModel)
                    requestModel.setAllowedPaymentMethods(allowedPaymentMethods)
                    requestModel.setEmailRequired(config.emailRequired)
                    requestModel.setShippingAddressRequired(config.shippingAddressRequired)
                    requestModel.setShippingAddressParameters(config.shippingAddressParameters)
                    // AutoResolveHelper shows the Google Pay sheet, and its result comes back to
                    // the activity's onActivityResult under request code 555.
                    AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(
                            PaymentDataRequest.fromJson(
                                PaymentDataRequestModel.SERIALIZER.serialize(requestModel).toString()
                            )
                        ),
                        activity,
                        555
                    )
                    // The observer is tied to the fragment's view lifecycle, so it stops once that
                    // view is destroyed.
                    val googlePayComponent = fragment.googlePayComponent
                    googlePayComponent.outputData.observe(fragment.viewLifecycleOwner, ObserverLambda(fragment, 8))
                }
                return Unit
            }
            1 -> {
                val channel = p1 as ReceiveTarget
                // In this branch index is 1. A BufferReceiveLambda is returned, built from p3, the
                // receiver as a ChannelBuffer and p1 as the channel.
                val lambda: Lambda<*> = when (index) {
                    1 -> BufferReceiveLambda(7, p3, target as ChannelBuffer, channel)
                    else -> ResourceCloseLambda(18, target as CloseableResource, p2)
                }
                return lambda
            }
            else -> {
                val channel = p1 as ReceiveTarget
                // In this branch index is neither 0 nor 1. A ResourceCloseLambda is returned,
                // built from the receiver as a CloseableResource and p2; p1 is cast but not used.
                val lambda: Lambda<*> = when (index) {
                    1 -> BufferReceiveLambda(7, p3, target as ChannelBuffer, channel)
                    else -> ResourceCloseLambda(18, target as CloseableResource, p2)
                }
                return lambda
            }
        }
    }
}
