package unnamed

import com.adyen.checkout.components.model.payments.response.Threeds2Action

/**
 * State holding a [Threeds2Action].
 */
class Threeds2ActionState(val action: Threeds2Action) : ActionState()
