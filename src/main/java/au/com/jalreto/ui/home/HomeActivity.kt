package au.com.jalreto.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.ui.quicktour.QuickTourActivity
import unnamed.ActivityHomeBinding
import unnamed.BaseActivity
import unnamed.HomeViewModel
import unnamed.NavigationHost
import unnamed.dl0
import unnamed.drawBehindStatusBar
import unnamed.setupBottomNavMenu2
import unnamed.tj0
import unnamed.viewBinding
import unnamed.zj0

class HomeActivity : BaseActivity(), NavigationHost {

    companion object {
        const val CURRENT_TAB_SELECTED_ITEM_ID = "CURRENT_TAB_SELECTED_ITEM_ID"
    }

    private val viewModel by viewModels<HomeViewModel>()

    //
    // LEARN: View Binding Delegate:
    // Using this delegate to implement the viewBinding, loading R.layout.activity_home.
    // Then we can use viewBinding.xxx to access the views
    //
    private val viewBinding by viewBinding<ActivityHomeBinding>(R.layout.activity_home)

    private var helper: tj0? = null
    private var currentNavController: LiveData<NavController>? = null

    //
    // LEARN: Restore previous selected bottom navigation tab:
    // We will use this variable to hold previous selected bottom navigation tab and restore it
    // when this activity is recreated after process is killed by system.
    //
    private var pendingSelectedItemId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenCreated {
            viewModel.start()
        }

        // WindowInsets: Draw de main background until the statusBar place.
        drawBehindStatusBar(this)
        setSupportActionBar(viewBinding.homeToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        //
        // WindowInsets: Add WindowInsetsListener to proccess insets and to avoid elements overplaid in the action bar or bottom navigation
        val toolbarPaddingTop = viewBinding.homeToolbar.paddingTop
        viewBinding.homeActivityContentView.setOnApplyWindowInsetsListener { _, insets ->
            val systemBarViewInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomNavigationBinding = viewBinding.homeBottomNav.layoutParams as MarginLayoutParams

            viewBinding.homeToolbar.updatePadding(
                top = toolbarPaddingTop + systemBarViewInsets.top
            )
            bottomNavigationBinding.updateMargins(
                bottom = 0,
            )

            // Returning the insets unchanged lets child views receive them as well.
            insets
        }

        lifecycleScope.launchWhenCreated {
            // This is a separate coroutine from start(), so refresh() does not wait for start() if
            // start() suspends.
            viewModel.refresh()
        }

        //
        // Helper: Initialise
        lifecycleScope.launchWhenCreated {
            // This runs on every creation, so each new instance sets its own helper.
            disableTracking(viewModel.awaitHelper())
        }

        //
        // Setup bottom navigation and backStack
        if (savedInstanceState == null) {
            setupBottomNavigation()

            //
            // Quick tour screen
            if (!viewModel.preferences.getBoolean("SHOW_QUICK_TOUR", false)) {
                val onboardIntent = Intent(this@HomeActivity, QuickTourActivity::class.java).apply {
                    putExtra("onboarding", true)

                }
                startActivity(onboardIntent)
            }
        }

    }

    //
    // LEARN: Restore previous selected bottom navigation tab:
    // When the system killed the application process, we will have the value of previously
    // selected bottom navigation when this activity is restarted.
    //
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        pendingSelectedItemId = savedInstanceState.getInt(
            CURRENT_TAB_SELECTED_ITEM_ID, View.NO_ID
        )
        // After recreation, onCreate skips the tab setup, so it happens here instead, once
        // pendingSelectedItemId has been read.
        setupBottomNavigation()
    }

    //
    // LEARN: Restore previous selected bottom navigation tab:
    // Store the value of selected bottom navigation tab substibiting the onSaveInstanceState function.
    //
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onRestoreInstanceState; if the key is missing, View.NO_ID is used.
        outState.putInt(
            CURRENT_TAB_SELECTED_ITEM_ID, viewBinding.homeBottomNav.selectedItemId
        )
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateToolbarTitle(
        id: Int
    ) {
        viewBinding.homeToolbarLogo.setImageResource(R.drawable.ic_toolbar_logo)
        viewBinding.homeToolbarTitleText.run {
            // Any other id, View.NO_ID included, falls back to the home title.
            text = when (id) {
                R.id.action_search -> getString(R.string.home__cards)
                R.id.action_user_account -> getString(R.string.home__settings)
                else -> getString(R.string.home__title)
            }
        }
    }

    override fun getNavHostFragment(): NavHostFragment {
        return supportFragmentManager.findFragmentById(R.id.home_fragment_homehost) as NavHostFragment
    }

    private fun setupBottomNavigation() {
        val controller = setupBottomNavMenu2(
            bottomNavigationView = viewBinding.homeBottomNav,
            navGraphIds = listOf(
                R.navigation.tab_home_host,
                R.navigation.tab_search_host, R.navigation.tab_settings_host
            ),
            fragmentManager = supportFragmentManager,
            containerId = R.id.home_fragment_homehost,
            intent = intent,
        ) {
            updateToolbarTitle(it.itemId)
            // Returning true lets the tapped item become the selected one.
            true
        }

        controller.observe(this, Observer<NavController> { })
        currentNavController = controller

        // Only a restored tab id is applied; the initial -1 and View.NO_ID (also -1) skip this,
        // since resource ids are positive.
        if (pendingSelectedItemId >= 0) {
            viewBinding.homeBottomNav.selectedItemId = pendingSelectedItemId
        }
        updateToolbarTitle(viewBinding.homeBottomNav.selectedItemId)
        // A null tint list shows the icons in their own colours.
        viewBinding.homeBottomNav.itemIconTintList = null
        viewBinding.setState(viewModel.state)
    }

    override fun navigateUp(): Boolean {
        // Returns false while no controller is set or the LiveData holds no value yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun getHelper(): tj0? = this.helper

    private fun disableTracking(helper: tj0) {
        val settings = try {
            // The settings object is built once and kept in helper.a; later calls reuse it.
            if (helper.a == null) {
                helper.a = zj0(helper.a_3.a_3())
            }
            helper.a
        } catch (e: RemoteException) {
            // Each RemoteException is rethrown wrapped as dl0, which stops the remaining switches
            // and skips onHelperReady().
            throw dl0(e)
        }

        // Switch off every option of the helper's settings
        try {
            // Each switch has its own try, so the exception is raised by the first call that
            // fails.
            settings.a.b(false)
        } catch (e: RemoteException) {
            throw dl0(e)
        }
        try {
            settings.a.f(false)
        } catch (e: RemoteException) {
            throw dl0(e)
        }
        try {
            settings.a.a(false)
        } catch (e: RemoteException) {
            throw dl0(e)
        }
        try {
            settings.a.g(false)
        } catch (e: RemoteException) {
            throw dl0(e)
        }
        try {
            settings.a.e(false)
        } catch (e: RemoteException) {
            throw dl0(e)
        }
        try {
            settings.a.c(false)
        } catch (e: RemoteException) {
            throw dl0(e)
        }

        // The helper is stored only after all six switches succeed, so getHelper() stays null
        // until then, or for good if any call throws.
        this.helper = helper
        viewModel.onHelperReady()
    }
}
