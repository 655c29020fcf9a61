package unnamed

/**
 * The kind of wallet a stored payment method is looked up for.
 */
sealed class WalletType

/**
 * Google Pay, stored under the payment method type "paywithgoogle".
 */
object GooglePayWalletType : WalletType()

/**
 * A card, stored under the payment method type "scheme".
 */
object CardWalletType : WalletType()
