package au.com.jalreto.ui.home.mco

/**
 * The kind of order the home screen is asked to start.
 */
enum class OrderType {
    /**
     * Paying for fuel at the pump: home shows the nearby stores.
     */
    OrderToPay
}
