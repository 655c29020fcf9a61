package unnamed

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

abstract class BaseNavActivity : InjectableActivity(), EventBindingHost {

    val viewModel: EventViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * The fallback calls the base implementation, so default back handling stays reachable despite
     * the override.
     */
    val backCallback = ForceBackPressHandler {
        super.onBackPressed()
    }

    lateinit var navController: NavigationController

    abstract fun initContent()

    override fun onBackPressed() {
        val primary = backCallback.primary
        // A primary handler, when set, replaces the fallback entirely.
        if (primary != null) {
            primary.invoke()
        } else {
            backCallback.fallback.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the lazy delegate so the view model is created during onCreate.
        this@BaseNavActivity.viewModel
    }

    /**
     * The content is set up once onCreate has finished, so the subclass's navigation controller is
     * set by then.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initContent()
    }

    final override fun bindEvents() {
    }

    fun navigateTo(direction: NavDirection, options: NavigationOptions?) {
        // Navigation waits until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            navigateSuspend(direction, options)
        }
    }
}
