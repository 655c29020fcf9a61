package unnamed

/**
 * The payment method attribute ("payment_method"), as pump error events write it.
 */
typealias PaymentTypeAttribute = FuelAndGoPaymentMethodParcel
