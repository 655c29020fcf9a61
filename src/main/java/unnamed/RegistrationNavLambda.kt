/*
 * A single function object that sends the registration router fragment to its next screen, with
 * kind choosing the route. Kind 0 goes to one destination. Kind 1 first sets isFirstLoad and then
 * goes to another. Any other kind expects a SelfieOrigin and opens the selfie screen with it.
 */
package unnamed

import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.ui.home.mco.registration.McoRegistrationRouterFragment

class RegistrationNavLambda(
    private val self: McoRegistrationRouterFragment,
    private val kind: Int
) : (Any?) -> Any? {

    fun onDone(unit: Unit) {
        when (kind) {
            0 -> {
                val dir = McoRegistrationRouterFragmentDirections.actionMcoRegistrationFirstPageFragmentToNav4()
                self.navigate(dir)
            }
            else -> {
                self.isFirstLoad.set(true)
                val dir = McoRegistrationRouterFragmentDirections.actionMcoRegistrationFirstPageFragmentToNav2()
                self.navigate(dir)
            }
        }
    }

    fun onSelfieOrigin(selfieOrigin: SelfieOrigin) {
        val dir = McoRegistrationRouterFragmentDirections.actionMcoRegistrationToSelfie(selfieOrigin)
        self.navigate(dir)
    }

    // Kinds 0 and 1 receive Unit; any other kind receives a SelfieOrigin.
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument of the wrong type for the kind fails at this cast, and the same
                // holds for the casts below.
                onDone(p1 as Unit)
                return Unit
            }
            1 -> {
                onDone(p1 as Unit)
                return Unit
            }
            else -> {
                onSelfieOrigin(p1 as SelfieOrigin)
                return Unit
            }
        }
    }
}
