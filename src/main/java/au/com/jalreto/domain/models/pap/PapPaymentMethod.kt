/*
 * Five payment method constants, each holding a fixed lowercase string code in value.
 */
package au.com.jalreto.domain.models.pap

enum class PapPaymentMethod(val value: String) {
    ADYEN_CC("adyen_cc"),
    ADYEN_ONECLICK("adyen_oneclick"),
    ADYEN_APPLE_PAY("adyen_apple_pay"),
    ADYEN_GOOGLE_PAY("adyen_google_pay"),
    ADYEN_HPP("adyen_hpp")
}
