package unnamed

/**
 * The payment components' provider (wallet state, Google Pay, card and 3DS components) under the
 * names the payment screens take it by.
 */
typealias PaymentWalletProvider = ComponentFactory2

typealias PayProvider = ComponentFactory2

/**
 * The injector the payment screens hand to their base class.
 */
typealias AndroidHelper = AndroidInjector2
