/*
 * Handles settings-screen callbacks, choosing the action by option. Options 0 to 3 cast their
 * argument to View and use the View overload, which navigates to feedback, the store locator, my
 * account or continue-subscription. Option 2 also observes the profile flow with a new instance
 * using option 4. Any other option treats its argument as a Boolean and, when it is true, runs a
 * payment-method check in a scope that is cancelled when the fragment is destroyed.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.settings.SettingsFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragmentParent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SettingsClickLambda(private val fragment: SettingsFragment, private val option: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (option) {
            0 -> {
                invoke(p1 as View)
            }
            1 -> {
                invoke(p1 as View)
            }
            2 -> {
                invoke(p1 as View)
            }
            3 -> {
                invoke(p1 as View)
            }
            else -> {
                // Comparing with true rather than casting means null, false or a non-Boolean value
                // simply does nothing.
                if (p1 == true) {
                    val settingsViewModel: HomeViewModel = fragment.homeViewModel

                    // A new scope and lifecycle observer are created for each true value; the
                    // observer cancels the launched check on ON_DESTROY.
                    val scope: CoroutineScope = CoroutineScopes.createScope(DefaultDispatcherHolder.dispatcher)
                    fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
                    })
                    scope.launch {
                        PaymentMethodCheck(settingsViewModel, fragment).invoke()
                    }
                }
            }
        }
    }

    fun invoke(p1: View) {
        when (option) {
            0 -> {
                fragment.navigate(SettingsFragmentDirections.actionFeedback())
            }
            1 -> {
                val action = SettingsFragmentDirections.actionSettingsFragmentToStoreLocatorFragment(
                        StoreLocatorFragmentParent.Settings,
                        StoreLocatorFilter.NONE)
                fragment.navigate(action)
            }
            2 -> {
                val vm = fragment.settingsViewModel.value as VelocityViewModel
                vm.profileFlow.observe(
                        fragment.viewLifecycleOwner, ObserverWrapper(8, SettingsClickLambda(fragment, 4)))
                fragment.navigate(SettingsFragmentDirections.actionViewMyAccount())
            }
            else -> {
                fragment.navigate(SettingsFragmentDirections.actionContinueSubscription())
            }        }
    }
}
