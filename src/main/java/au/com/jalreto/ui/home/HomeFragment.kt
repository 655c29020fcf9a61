/*
 * Hosts the home screen: a toolbar, a bottom navigation bar and one NavHostFragment per tab graph,
 * all kept in one child container and switched by hiding, showing and capping their lifecycle
 * rather than replacing them. onViewCreated builds this in order: it picks the starting tab, finds
 * or creates each tab host, wires tab selection, reselection, deep links and back-stack changes,
 * then observes the view model. The current tab lives in the activity-scoped
 * viewModel.selectedTabId, which selectTab writes. Preference flags decide whether the one-time
 * payngo tooltip and the payngo tab badge appear.
 */
package au.com.jalreto.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentHomeBinding
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.models.ActionBarState
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvents
import unnamed.AnalyticsTracker
import unnamed.AppFragmentFactory
import unnamed.AuthViewModel
import unnamed.BaseInjectedFragment
import unnamed.BiometricAuthHelper2
import unnamed.CameraSelectors
import unnamed.DeviceInfoProvider
import unnamed.ErrorStore
import unnamed.FeatureFlag
import unnamed.FragmentInjector
import unnamed.FunctionWrapper
import unnamed.HomeFragmentArgs
import unnamed.HomeFragmentHandler
import unnamed.HomeFragmentSetup
import unnamed.HomeMapSetupLambda
import unnamed.MapAwareFragment
import unnamed.SharedPreferencesStore
import unnamed.SvActionBarDispatchState
import unnamed.ViewModelFactory
import unnamed.onClick

/**
 * Because the constructor takes arguments, the platform can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
class HomeFragment(
    private val viewModelFactory: ViewModelFactory,
    val analytics: AnalyticsTracker,
    errorManager: ErrorStore,
    fragmentFactory: AppFragmentFactory,
    androidInjector: FragmentInjector,
    val biometricProvider: BiometricAuthHelper2,
    private val sharedPreferences: SharedPreferencesStore,
    val userDeviceInfoUseCase: DeviceInfoProvider
) : MapAwareFragment,
    BaseInjectedFragment<FragmentHomeBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * Scoped to the activity, so selectedTabId and the other state outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    /** The activity's home view model, under the name the split-out handlers use. */
    val homeViewModel: HomeViewModel get() = viewModel
    /**
     * Scoped to this fragment alone, unlike viewModel above.
     */
    val sharedViewModel: AuthViewModel by viewModels { viewModelFactory }

    companion object {
        const val NO_FLAGS = 0
    }
    override var map: GoogleMap? = null

    /**
     * Read once in onViewCreated, where inAppAction can force the starting tab.
     */
    private val args by navArgs<HomeFragmentArgs>()

    // Camera provider obtained when the camera was last released
    private var cameraProvider: ProcessCameraProvider? = null

    var isInitialized = true

    // Variable to store the current navController
    private lateinit var navControllerLive: MutableLiveData<NavController>

    override val analyticScreenName = "NotAScreen"

    override val layoutId = R.layout.fragment_home

    /**
     * Replaces whatever sits in msal_auth_container with a host for the MSAL auth graph, passing
     * bundle as its start arguments. The back-stack entry lets back pop it. That change also
     * reaches the back-stack listener set in onViewCreated.
     */
    fun showMsalAuthFragment(bundle: Bundle?) {
        childFragmentManager.beginTransaction()
            .addToBackStack("MSALAuthFragment")
            .replace(
                R.id.msal_auth_container,
                NavHostFragment.create(R.navigation.navigation_msal_auth, bundle),
                "MSALAuthFragment"
            )
            .commit()
    }

    // Releases the camera provider, then polls every 10 ms for up to 500 ms until the camera check clears
    suspend fun releaseCamera() {
        // getInstance returns a future; await suspends until it completes instead of blocking the
        // main thread.
        cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        // Detaches every use case bound through this provider, which lets the camera close.
        cameraProvider?.unbindAll()
        val startTime = System.currentTimeMillis()
        // Each pass fetches the provider again and re-checks. If the check never clears, the loop
        // gives up after roughly 500 ms (about 50 waits of 10 ms) without raising anything, and
        // the caller carries on.
        while (ProcessCameraProvider.getInstance(requireContext()).await().hasCamera(CameraSelectors.DEFAULT_CAMERA) &&
            System.currentTimeMillis() - startTime < 500L
        ) {
            // Suspends rather than sleeps; because callers launch this in lifecycleScope, the wait
            // is cancelled when the fragment is destroyed.
            delay(10L)
        }
    }

    /**
     * Acts only while the tooltip is visible, so repeated taps record the preference and the
     * analytics event once. The stored flag stops onViewCreated from showing the tooltip again.
     */
    private fun hidePayngoTooltip() {
        viewBinding.payngoTooltipContainer.root.run {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                sharedPreferences.putValue(true, "payngo_tooltip_displayed")
                analytics.track(AnalyticsEvents.PAYNGO_TOOLTIP_DISMISSED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped view model receives this fragment's lifecycle events, not those of
        // the view.
        lifecycle.addObserver(viewModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so the tab survives recreation; the else branch of the tab choice in
        // onViewCreated reads it back.
        viewModel.selectedTabId.value?.let { outState.putInt("EXTRA_SELECTED_TAB_ID", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asked every time the view is created while notifications are denied; this class does not
        // read the result for request code 1500.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1500)
        }

        lifecycleScope.launchWhenCreated {
            // The home map: its set-up when ready, and its visibility.
            HomeMapSetupLambda(this@HomeFragment, null).invokeSuspend(Result.success(Unit))
        }

        val activity = requireActivity() as AppCompatActivity
        val decorView = activity.window.decorView
        // These flags let the layout draw behind the status bar while keeping inset values stable.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        // The toolbar becomes the activity's action bar and is hidden at once; its child views
        // stay reachable through viewBinding.homeToolbar.
        activity.setSupportActionBar(viewBinding.homeToolbar)
        activity.supportActionBar?.hide()

        // Returning the insets untouched replaces the root view's own inset handling, so it
        // applies no system-window padding itself.
        viewBinding.root.setOnApplyWindowInsetsListener { _, insets -> insets }

        // The lookup can yield null, and then no back handler is attached.
        viewBinding.homeToolbar.findViewById<View?>(R.id.home_toolbar_back_btn)?.onClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        lifecycleScope.launchWhenCreated {
            HomeFragmentSetup(this@HomeFragment).invoke(this)
        }

        // Four in-app actions force a tab. Otherwise the saved value is used: null on a fresh
        // start, which keeps whatever the view model holds. A saved bundle without the key gives
        // 0.
        val selectedTabId = when (args.inAppAction) {
            InAppAction.GOTO_FPL -> R.id.tab_home
            InAppAction.GOTO_MCO -> R.id.tab_payngo
            InAppAction.GOTO_OFFERS -> R.id.tab_offers
            InAppAction.GOTO_REWARDS -> R.id.tab_rewards
            else -> savedInstanceState?.getInt("EXTRA_SELECTED_TAB_ID")
        }

        // Order matters: each index forms a host's tag, and index 0 counts as the first tab for
        // back-stack handling. Each graph's id must equal its menu item id, because hosts are
        // matched to items by that id.
        val navGraphIds = listOf(R.navigation.navigation_home,
            R.navigation.navigation_payngo, R.navigation.navigation_shouldi, R.navigation.navigation_offers, R.navigation.navigation_rewards)
        val bottomNavigationView = viewBinding.homeBottomNav

        bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)

        val mcoMenuItem = bottomNavigationView.menu.findItem(R.id.tab_payngo)
        val rewardsMenuItem = bottomNavigationView.menu.findItem(R.id.tab_rewards)

        // The payngo item is shown when any one of the three flags is on.
        mcoMenuItem.isVisible = viewModel.isFeatureEnabled(FeatureFlag.MCO) || viewModel.isFeatureEnabled(FeatureFlag.PAP) || viewModel.isFeatureEnabled(FeatureFlag.Grabango)
        rewardsMenuItem.isVisible = viewModel.isFeatureEnabled(FeatureFlag.Loyalty)

        if (selectedTabId != null) {
            viewModel.selectedTabId.value = selectedTabId
        }

        val fragmentManager = childFragmentManager
        val intent = requireActivity().intent
        val onTabSelected: (Int) -> Unit = { selectTab(it) }
        // selectedTabId must already hold a value here; if neither the arguments, the saved state
        // nor the view model supplied one, the !! throws.
        val selectedItemId = viewModel.selectedTabId.value!!
        // Maps each graph id to its host's tag; item ids are looked up here.
        val tagIdMap = SparseArray<String>()
        // Holds the NavController of the tab currently shown.
        val navControllerLiveData = MutableLiveData<NavController>()

        // First create a NavHostFragment for each NavGraph ID
        // This will ensure the graphs are inflated and the IDs are correct
        var firstNavHostFragmentGraphId = 0
        for (index in navGraphIds.indices) {
            val fragmentTag = "bottomNavigation#" + index
            // Reuses a host the fragment manager restored after recreation, or adds a new one with
            // commitNow so that navController.graph can be read on the next line.
            val navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment? ?: NavHostFragment.create(navGraphIds[index], null).also {
                // Use commitNow to make sure the fragment is added immediately and synchronously
                fragmentManager.beginTransaction().add(R.id.nav_host_container, it, fragmentTag).commitNow()
            }
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstNavHostFragmentGraphId = graphId
            }
            tagIdMap.put(graphId, fragmentTag)
            // The bottom navigation shows with each screen a tab goes to, and as home comes back;
            // the screens that hide it (pay at pump, Grabango's results) hide it as they come up.
            navHostFragment.navController.addOnDestinationChangedListener { _, _, _ -> viewModel.bottomBarVisible.value = true }
            // The selected host becomes the primary navigation fragment, so system back goes to
            // its controller first. Only the offers tab is explicitly shown here; other selected
            // hosts keep their current visibility.
            if (selectedItemId == graphId) {
                navControllerLiveData.value = navHostFragment.navController
                val isOffersTab = selectedItemId == R.id.tab_offers
                fragmentManager.beginTransaction().apply {
                    runOnCommit {
                    }
                    if (isOffersTab) {
                        show(navHostFragment)
                    }
                    setPrimaryNavigationFragment(navHostFragment)
                }.commitNow()
            } else {
                // A hidden tab's screen is not resumed, so only the shown tab's screen sets the
                // toolbar (each sets its action bar state in onResume).
                fragmentManager.beginTransaction().hide(navHostFragment).commitNow()
                // Capping at STARTED keeps hidden tabs' screens out of onResume until their tab is
                // chosen.
                fragmentManager.beginTransaction().setMaxLifecycle(navHostFragment, Lifecycle.State.STARTED).commitNow()
            }
        }

        // This is null when the selected tab id matches no graph id.
        bottomNavigationView.selectedItemId = selectedItemId
        // The bottom navigation's selectedItemId was set before any listener was attached, so no
        // tab switch ran. selectedItemTag and isOnFirstFragment are updated by the selection
        // listener and read by the back-stack listener; starting on the payngo tab, for example,
        // makes isOnFirstFragment false.
        var selectedItemTag = tagIdMap.get(selectedItemId)
        val firstFragmentTag = tagIdMap.get(firstNavHostFragmentGraphId)
        var isOnFirstFragment = selectedItemTag == firstFragmentTag

        // Returns false, changing nothing, when the item maps to the tag already shown, including
        // two null tags. Otherwise the cast to a non-null NavHostFragment requires the item to
        // have a host.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            val newlySelectedItemTag = tagIdMap.get(item.itemId)
            if (selectedItemTag == newlySelectedItemTag) {
                false
            } else {
                val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                val previousFragment = fragmentManager.findFragmentByTag(selectedItemTag)
                // Shows the new host and lets it resume, then hides the old one and caps it at
                // STARTED. Unlike the set-up transactions, this commit runs asynchronously.
                fragmentManager.beginTransaction().apply {
                    show(selectedFragment)
                    setMaxLifecycle(selectedFragment, Lifecycle.State.RESUMED)
                    if (previousFragment != null) {
                        hide(previousFragment)
                        setMaxLifecycle(previousFragment, Lifecycle.State.STARTED)
                    }
                    setPrimaryNavigationFragment(selectedFragment)
                }.commit()
                selectedItemTag = newlySelectedItemTag
                isOnFirstFragment = selectedItemTag == firstFragmentTag
                // onTabSelected forwards to selectTab, which only updates the view model, logo and
                // badges; the host switch happens in the transaction above.
                navControllerLiveData.value = selectedFragment.navController
                onTabSelected(item.itemId)
                true
            }
        }
        // Re-tapping the current tab pops its stack to the graph's start destination, keeping it:
        // A→B→C returns to A.
        bottomNavigationView.setOnNavigationItemReselectedListener {
            val fragment = fragmentManager.findFragmentByTag(tagIdMap.get(it.itemId)) as? NavHostFragment

            // Ensure NavHostFragment was found, otherwise return
            if (fragment !is NavHostFragment) return@setOnNavigationItemReselectedListener

            // Pop the back stack to the start destination of the current navController graph
            fragment.navController
                .popBackStack(
                    fragment.navController.graph.startDestinationId,
                    false
                )
        }

        // Let each graph handle a deep link from the activity intent
        navGraphIds.indices.forEach { index ->
            val fragmentTag = "bottomNavigation#" + index
            // All hosts exist after the first loop, so this finds rather than creates. When a
            // graph handles the intent's deep link, setting selectedItemId now goes through the
            // selection listener and switches to that tab; if several match, the last one wins.
            val navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment? ?: NavHostFragment.create(navGraphIds[index], null).also {
                // Use commitNow to make sure the fragment is added immediately and synchronously
                fragmentManager.beginTransaction().add(R.id.nav_host_container, it, fragmentTag).commitNow()
            }
            if (navHostFragment.navController.handleDeepLink(intent)) {
                bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        // Fires on changes to this fragment's child back stack, such as the MSAL auth entry. While
        // the first tab is current, it re-selects that tab's item and republishes its controller.
        fragmentManager.addOnBackStackChangedListener {
            if (isOnFirstFragment) {
                val firstFragment = fragmentManager.findFragmentByTag(firstFragmentTag) as NavHostFragment?
                if (firstFragment != null) {
                    bottomNavigationView.selectedItemId = firstNavHostFragmentGraphId
                    navControllerLiveData.value = firstFragment.navController
                }
            }
        }

        // Update LiveData with the new NavController
        this.navControllerLive = navControllerLiveData

        // Waits for the selected tab before following the current NavController
        viewModel.selectedTabId.switchMap { navControllerLiveData }.observe(viewLifecycleOwner) {
            // switchMap keeps returning the same navControllerLiveData, so later selectedTabId
            // changes do not reattach it; only a new controller reaches selectTab.
            selectTab(it.graph.id)
        }

        // Applies the current tab once straight away, before any observer emits.
        viewModel.selectedTabId.value?.let { selectTab(it) }

        // Without a tint list the icons keep their own colours.
        bottomNavigationView.itemIconTintList = null

        viewModel.run {
            viewBinding.isTopNavVisible = isTopNavVisible
            viewBinding.isBottomNavVisible = isBottomNavVisible
            viewBinding.isTitleVisible = isTitleVisible
            viewBinding.isCancelButtonEnabled = isCancelButtonEnabled
            viewBinding.isCancelButtonVisible = isCancelButtonVisible
        }
        // Resumes a postponed enter transition once the first layout is ready to draw.
        viewBinding.root.doOnPreDraw {
            startPostponedEnterTransition()
        }

        /* Observe all the live data events */

        viewModel.tabChangeEvents.observe(viewLifecycleOwner) {
            selectTab(it)
        }

        viewModel.intentEvent.observe(viewLifecycleOwner, FunctionWrapper(6, HomeFragmentHandler(this, 2)))

        viewModel.resetEvents.observe(viewLifecycleOwner) {
        }

        navControllerLive.switchMap { viewModel.pendingNavigation }.observe(viewLifecycleOwner) {
        }

        viewModel.authEvents.observe(viewLifecycleOwner) {
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
        }

        sharedViewModel.authStatus.observe(viewLifecycleOwner) {
        }

        // A screen's loading state shown in the action bar (the Pay & Go registration's).
        ActionBarState.dispatchStates.observe(viewLifecycleOwner) { state ->
            if (state is SvActionBarDispatchState.LoadingState && state.shouldHandleInActionBar) {
                // Only states that ask to be handled in the action bar change the loading
                // indicator.
                viewModel.setLoading(state.isLoading)
            }
        }

        // Check for tooltip to be displayed or not.
        if (!sharedPreferences.getBoolean("payngo_tooltip_displayed", false)) {
            // On Android 13+, only show the tooltip when notifications are granted,
            // or denied after a rationale was shown and none is pending now.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Worked cases: denied with no rationale ever shown skips the tooltip; denied
                // while a rationale is due stores the flag and skips it; denied later with the
                // flag stored shows it; granted shows it. The flag, once written, stays set.
                val shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                val permissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                if (shouldShowRationale) {
                    sharedPreferences.putValue(true, "notification_permission_rationale_active")
                }
                val isRationaleActive = sharedPreferences.getBoolean("notification_permission_rationale_active", false)
                val skipTooltip = if (permissionState == PackageManager.PERMISSION_DENIED) {
                    !isRationaleActive || shouldShowRationale
                } else {
                    permissionState != PackageManager.PERMISSION_GRANTED
                }
                if (skipTooltip) {
                    // The return below ends onViewCreated early, so the badge must be refreshed
                    // here as well.
                    updatePayngoBadge()
                    return
                }
            }

            // Tapping outside the card, its button or its close icon dismisses the tooltip; taps
            // on the card itself are absorbed. Until one of these runs, it reappears whenever the
            // view is created.
            viewBinding.payngoTooltipContainer.run {
                root.visibility = View.VISIBLE

                root.setOnClickListener { hidePayngoTooltip() }
                payngoTooltipMainView.setOnClickListener {
                    // Do nothing, just to prevent parent(tooltipContainer) click handler to not invoke.
                }

                payngoTooltupCtaBtn.setOnClickListener {
                    hidePayngoTooltip()
                }
                payngoTooltipClose.setOnClickListener { hidePayngoTooltip() }
            }
        }
        updatePayngoBadge()
    }

    // Function to change the tab on the
    // bottom navigation view
    private fun selectTab(currentTabId: Int) {
        // Read before it is overwritten so that leaving the offers tab can be detected.
        val selectedTabId = viewModel.selectedTabId.value

        // Leaving the offers tab releases the camera
        if (selectedTabId != null && selectedTabId == R.id.tab_offers && selectedTabId != currentTabId) {
            // The camera is released in the background; the tab change below does not wait for it.
            lifecycleScope.launch {
                releaseCamera()
            }
        }
        viewModel.selectedTabId.value = currentTabId
        viewModel.bottomNavFlag.set(true)
        viewBinding.homeToolbarLogoImage.setImageResource(R.drawable.ic_toolbar_logo_dark)

        // The badge flag is true only on the home tab. Choosing the payngo tab clears its badge
        // preference for good, and updatePayngoBadge then removes that badge.
        if (currentTabId == R.id.tab_home) {
            viewModel.isBadgeVisible.value = true
        } else if (currentTabId == R.id.tab_payngo) {
            sharedPreferences.putValue(false, "show_payngo_tab_badge")
            updatePayngoBadge()
            viewModel.isBadgeVisible.value = false
        } else {
            viewModel.isBadgeVisible.value = false
        }
    }

    /**
     * The preference defaults to true, so the badge shows until the payngo tab is first chosen.
     * getOrCreateBadge reuses an existing badge rather than adding a second one.
     */
    fun updatePayngoBadge() {
        if (sharedPreferences.getBoolean("show_payngo_tab_badge", true)) {
            viewBinding.homeBottomNav.
            getOrCreateBadge(R.id.tab_payngo).apply {
                isVisible = true
            }
        } else {
            viewBinding.homeBottomNav.removeBadge(R.id.tab_payngo)
        }
    }
}
