/*
 * Base fragment that keeps one NavController2 and sends its navigation calls through the lifecycle
 * scope. The controller is looked up in onViewCreated, so navigate and popToRoot need a created
 * view first, and launchWhenStarted holds each request until the fragment is at least STARTED.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

abstract class AbstractNavFragment<VIEW: ViewDataBinding>: BaseBindingFragment<VIEW>() {

    lateinit var navController: NavController2

    open fun initNavController() {
        // Looked up only once, so a controller already set, by a subclass or for an earlier view,
        // is kept.
        if (!::navController.isInitialized) {
            navController = NavigationHelper.findNavController(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavController()
    }

    fun navigate(direction: NavDirections, navOptions: NavOptions? = null) {
        lifecycleScope.launchWhenStarted {
            navController.navigate(direction, navOptions)
        }
    }

    fun navigate(direction: Int, bundle: Bundle? = null) {
        lifecycleScope.launchWhenStarted {
            navController.navigate(direction, bundle)
        }
    }

    /**
     * Pops the given controller's back stack down to its start destination.
     */
    fun popToRoot(navCtr: NavController2 = navController) {
        lifecycleScope.launchWhenStarted {
            // Passing false keeps the start destination itself on the stack.
            navCtr.popBackStack(navCtr.graph.startDestinationId, false)
        }
    }

}
