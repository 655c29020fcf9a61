/*
 * Runs one of several fragment actions chosen by which. A value of 0 returns to the start of the
 * navigation graph, 1 posts an event to the payment methods view model, and any other value
 * returns the fragment's view model factory.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.ui.home.mco.completeprofile.McoRegistrationPaymentMethodsFragment
import kotlin.jvm.functions.Function0

class McoPaymentMethodsAction(
    private val fragment:McoRegistrationPaymentMethodsFragment,
    private val which: Int)  : Function0<Any> {

    companion object {
        /**
         * The action that ends the registration on its finish screen.
         */
        val ShowFinishScreen: Int = R.id.actionMcoRegistrationFinish
    }

    override fun invoke(): Any {
        return when (which) {
            0 -> {
                when (which) {
                    // Pops down to the graph's start destination but keeps it on the stack, since
                    // inclusive is false.
                    0 -> fragment.navController.popBackStack(fragment.navController.graph.startDestinationId, false)
                    else -> fragment.paymentMethodsViewModel.event.postValue(Unit)
                }
                Unit
            }
            // With which equal to 1, the inner when takes its else branch, so this posts the
            // event.
            1 -> {
                when (which) {
                    0 -> fragment.navController.popBackStack(fragment.navController.graph.startDestinationId, false)
                    else -> fragment.paymentMethodsViewModel.event.postValue(Unit)
                }
                Unit
            }
            2 -> when(which) {
                2-> fragment.viewModelFactory
                else -> fragment.viewModelFactory
            }
            else -> when(which) {
                2-> fragment.viewModelFactory
                else -> fragment.viewModelFactory
            }
        }
    }
}
