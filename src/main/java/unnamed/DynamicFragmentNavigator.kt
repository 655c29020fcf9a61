/*
 * Registered under the "fragment" name, this navigator sends each back-stack entry either to an
 * install step or to the inherited fragment navigation. An entry goes to
 * installManager.performInstall when its destination is a DynamicFragmentNavigatorDestination with
 * a non-null class name that needsInstall accepts. Every other entry is passed to the superclass
 * one at a time, as a single-element list.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator

@Navigator.Name("fragment")
class DynamicFragmentNavigator(context: Context,
                               manager: FragmentManager,
                               containerId: Int,
                               private val installManager: InstallManager) : NavigatorViewModel(context, manager, containerId) {

    override fun createDestination(): DestinationBuilder {
        return DynamicFragmentNavigatorDestination(this)
    }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: NavigatorExtras?) {
        for (entry in entries) {
            val destination = entry.destination
            val extras: DynamicFragmentExtras? = navigatorExtras as? DynamicFragmentExtras
            var handled = false
            if (destination is DynamicFragmentNavigatorDestination) {
                val className: String? = destination.className
                if (className != null && installManager.needsInstall(className)) {
                    installManager.performInstall(entry, extras, className)
                    handled = true
                }
            }
            if (handled) {
                continue
            }
            // When the extras are DynamicFragmentExtras, only their wrapped
            // fragmentNavigatorExtras reach the superclass; otherwise the original extras pass
            // through unchanged.
            super.navigate(listOf(entry), navOptions, if (extras != null) extras.fragmentNavigatorExtras else navigatorExtras)
        }
    }
}
