package unnamed

import com.adyen.checkout.components.ComponentError

/**
 * What an Adyen component reports when it fails (its error observers receive it).
 */
typealias ComponentResult = ComponentError
