package unnamed

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView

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
        // The content is set up when the activity reaches CREATED, once the subclass's onCreate has
        // set its navigation controller, and before navigation asked for in onCreate runs (it
        // waits for CREATED as well, and observers run in the order they were added).
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = initContent()
        })
    }

    final override fun bindEvents() {
    }

    /**
     * Selects, in the bottom navigation on screen, the tab HomeViewModel.selectedMenuItemId holds.
     */
    fun syncSelectedMenuItem() {
        val itemId = ViewModelProvider(this)[HomeViewModel::class.java].selectedMenuItemId.value ?: return
        findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId = itemId
    }

    /**
     * A loading dialog over the activity that the user cannot dismiss; hideDialogLoading takes it away.
     */
    fun showDialogLoading() {
        if (supportFragmentManager.findDialogFragment(LOADING_DIALOG_TAG) != null) return
        DialogFactory(DialogViewModel::class).createLoadingDialog(this).also {
            it.isCancelable = false
            it.show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    fun hideDialogLoading() {
        supportFragmentManager.findDialogFragment(LOADING_DIALOG_TAG)?.dismissAllowingStateLoss()
    }

    fun navigateTo(direction: NavDirection, options: NavigationOptions?) {
        // Navigation waits until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            navigateSuspend(direction, options)
        }
    }

    private companion object {
        const val LOADING_DIALOG_TAG = "dialog_loading"
    }
}
