/*
 * Two origin values, PAP or SETTINGS, that tag a payment-methods flow.
 */
package au.com.jalreto.domain.models.payment

enum class PaymentMethodsOrigin {
    PAP,
    SETTINGS
}
