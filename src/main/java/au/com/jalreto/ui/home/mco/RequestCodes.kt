package au.com.jalreto.ui.home.mco

/**
 * Keys and request codes of the results the Pay & Go shop screens hand back.
 */
object RequestCodes {
    const val ROUTER_KEY = "ROUTER_KEY"
    const val FROM_MCO_TO_HOME_FRAGMENT = "FROM_MCO_TO_HOME_FRAGMENT"
    const val FROM_MCO_TO_PAYMENTS = "FROM_MCO_TO_PAYMENTS"
    const val SHOPPING_SESSION_ID_KEY = "SHOPPING_SESSION_ID_KEY"
    const val SHOPPING_CART_KEY = "SHOPPING_CART_KEY"
    const val RESULTS_KEY = "RESULTS_KEY"
    const val COMPLETE_CHECK_OUT = "COMPLETE_CHECK_OUT"
}
