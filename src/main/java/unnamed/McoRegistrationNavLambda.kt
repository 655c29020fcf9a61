/*
 * Acts as a one-argument callback whose id picks the navigation for the MCO registration payment
 * methods screen: 0 and 1 open Google Pay routes, and any other id pops back to the current
 * destination.
 */
package unnamed

import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.ui.home.mco.completeprofile.McoRegistrationPaymentMethodsFragment

class McoRegistrationNavLambda(
        private val fragment: McoRegistrationPaymentMethodsFragment,
        private val id:Int
):Function1<Unit, Unit>{
        override fun invoke(p1: Unit) {
                when (id) {
                        // Both Google Pay routes pass amountInCents of -1 and origin
                        // MCO_REGISTRATION.
                        0 -> fragment.navController.navigate(LoadGooglePayAction(
                                amountInCents = -1,
                                origin = GooglePayOrigin.MCO_REGISTRATION
                        ))
                        1 -> fragment.navController.navigate(OpenGooglePayAction(
                                amountInCents = -1,
                                origin = GooglePayOrigin.MCO_REGISTRATION
                        ))
                        // Popping to the current destination with inclusive false keeps it on top;
                        // the !! throws if the controller has no current destination.
                        2 -> fragment.navController.popBackStack(fragment.navController.currentDestination!!.id, false)
                        else -> fragment.navController.popBackStack(fragment.navController.currentDestination!!.id, false)
                }
        }
}
