/*
 * Passes each wallet state to the callback with true when includeAll is set, or otherwise true
 * only for AVAILABLE_HAS_CARD or PREFERRED and false for any other state.
 */
package unnamed

import au.com.jalreto.domain.models.payment.WalletState

class WalletStateFilter(val includeAll: Boolean, val callback: (Boolean, WalletState) -> Unit) :
    (WalletState) -> Unit {
    override fun invoke(state: WalletState) {
        if(includeAll) callback(true, state)
        else {
            if(state in listOf(WalletState.AVAILABLE_HAS_CARD, WalletState.PREFERRED)) {
                callback(true, state)
            } else {
                callback(false, state)
            }
        }
    }
}
