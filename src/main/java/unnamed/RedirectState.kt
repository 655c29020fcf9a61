/*
 * Holds an Adyen redirect action as a BaseDetails subtype.
 */
package unnamed

import com.adyen.checkout.components.model.payments.response.RedirectAction

class RedirectState(action: RedirectAction) : BaseDetails() {

    val action: RedirectAction = action

}
