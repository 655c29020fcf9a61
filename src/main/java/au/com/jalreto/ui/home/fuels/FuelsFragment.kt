/*
 * Runs a map-based screen where the user picks a fuel type and starts a best-price search at their
 * location. The find button works through a chain of checks before searching: a visible anchor
 * view, an available location, the permission rationale, and whether the location disclosure was
 * already shown. Depending on the outcome it searches directly, shows the disclosure dialog, or
 * goes through the disclosure sheet or the permission and settings requests. After first-time
 * agreement, the pendingNavigation flag carries the search across to onSettingsResolved. Observers
 * are attached in onResume and onViewCreated, and isLoading is bound into the layout and reset on
 * every screen lifecycle hook.
 */
package au.com.jalreto.ui.home.fuels

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelOffersBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.AppPreferences
import unnamed.Constants
import unnamed.AndroidInjector2
import unnamed.ErrorManager
import unnamed.FeedbackNavAction
import unnamed.FuelTypeFragment
import unnamed.FuelTermsUrlFetcher
import unnamed.FuelsFragmentDirections
import unnamed.LoadingVisibilityObservable
import unnamed.LocationResultCallback
import unnamed.MapController
import unnamed.MapLocationFragment
import unnamed.ProminentDisclosureDialog
import unnamed.ProminentDisclosureSheet
import unnamed.ViewModelFactory
import unnamed.navigateSafe
import unnamed.setSafeClickListener

open class FuelsFragment(
    val viewModelFactory: ViewModelFactory,
    val analytics: Analytics,
    mapHelper: MapController,
    locationCallback: LocationResultCallback,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: AndroidInjector2?,
    private val sharedPreferences: AppPreferences,
) : MapLocationFragment<FragmentFuelOffersBinding>(mapHelper, locationCallback, errorManager, fragmentFactory, androidInjector) {

    /**
     * Because this view model is scoped to the activity, the fuel type, action bar and tab bar
     * state set here live on the activity's shared instance.
     */
    final override val viewModel: HomeViewModel by activityViewModels { viewModelFactory }

    /**
     * The activity's HomeViewModel, which is this map screen's view model.
     */
    val homeViewModel: HomeViewModel
        get() = viewModel

    val fuelSearchViewModel: FuelTermsUrlFetcher by viewModels { viewModelFactory }

    final override val analyticScreenName = "Fuel Search"

    final override val layoutId: Int = R.layout.fragment_fuel_offers

    /**
     * Bound into the layout at the end of onViewCreated. Every screen lifecycle hook and
     * onSettingsResolved set it back to false.
     */
    val isLoading = LoadingVisibilityObservable<Boolean>()

    /**
     * True while the location disclosure is on screen, so a second tap does not stack another.
     */
    private val prominentDisclosureShown: Boolean
        get() = childFragmentManager.fragments.any { it is ProminentDisclosureDialog }

    /**
     * The fuel type list, opened as a dialog over the view it is anchored to.
     */
    private val spinnerDialog = object {
        fun show(anchor: View) {
            // The fuel type list is created through the child fragment manager's factory, and the
            // anchor only supplies the class loader. The list receives the view model's fuel types
            // as an array under "fuel_types".
            val dialog = childFragmentManager.fragmentFactory.instantiate(
                anchor.context.classLoader, FuelTypeFragment::class.java.name
            ) as FuelTypeFragment
            dialog.arguments = bundleOf("fuel_types" to homeViewModel.fuelTypes.toTypedArray())
            dialog.show(childFragmentManager, FuelTypeFragment::class.java.name)
        }
    }

    /**
     * The chosen fuel type's row, the anchor for the list; null once it is no longer shown.
     */
    private fun findLeafView(): View? =
        viewBinding.fuelPriceFuelTypeItem.fuelTypeItemContainer.takeIf { it.isShown }

    /**
     * Searches the best price for the chosen fuel type: the loading screen runs the search at
     * the current location.
     */
    private fun search() {
        // The current fuel type is posted on fuelPriceLiveData before navigating to the loading
        // screen. onSettingsResolved repeats the same two steps.
        homeViewModel.fuelPriceLiveData.value = homeViewModel.getFuelType()
        navigate(FeedbackNavAction(R.id.action_fuelsFragment_to_fuelPriceLoadingFragment))
    }

    final override fun onSettingsResolved() {
        super.onSettingsResolved()

        isLoading.value = false

        // Only the agree path of showActionDialog sets pendingNavigation. Clearing it first means
        // a later settings resolution does not start the search a second time.
        if (pendingNavigation) {
            pendingNavigation = false
            homeViewModel.fuelPriceLiveData.value = homeViewModel.getFuelType()
            navigate(FeedbackNavAction(R.id.action_fuelsFragment_to_fuelPriceLoadingFragment))
        }
    }

    final override fun onScreenShown() {
        // Delegates to onScreenLeave, which clears isLoading and also calls the superclass's
        // onScreenLeave.
        onScreenLeave()
        isLoading.value = false
    }

    final override fun onScreenHidden() {
        isLoading.value = false
        super.onScreenHidden()
    }

    final override fun onScreenLeave() {
        isLoading.value = false
        super.onScreenLeave()
    }

    final override fun onDestroyView() {
        viewBinding.fuelPricePumpImage.setImageDrawable(null)

        // Clear all click listeners
        viewBinding.fuelPriceFindButton.setOnClickListener(null)
        viewBinding.fuelPriceTncText.setOnClickListener(null)
        viewBinding.fuelPriceFuelTypeItem.fuelTypeItemContainer.setOnClickListener(null)

        super.onDestroyView()
    }

    /**
     * The find button is enabled only while a fuel type is set. Any new value, including null,
     * hides the nearest sites title and the price list and empties the result list.
     */
    private val fuelTypeObserver = Observer<Any?> {
        viewBinding.fuelPriceFindButton.setEnabled(it != null)
        viewBinding.apply {
            fuelPriceNearestSitesTitle.visibility = View.GONE
            fuelPricePriceList.visibility = View.GONE
            nearestPriceResultList.data = emptyList()
        }
    }

    final override fun onPause() {
        super.onPause()
        // Removed here and added again in onResume. On re-adding, LiveData delivers the current
        // value once more, so each resume clears any shown results.
        homeViewModel.fuelTypeLiveData.removeObserver(fuelTypeObserver)
    }

    final override fun onResume() {
        super.onResume()

        homeViewModel.setLoadingVisible(true)
        homeViewModel.setActionBarState(
            ActionBarState(
                true,
                false,
                getString(R.string.lock_price_title),
            )
        )
        homeViewModel.setTabBarHidden(true)

        homeViewModel.fuelTypeLiveData.observe(viewLifecycleOwner, fuelTypeObserver)

        homeViewModel.navigationLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is HomeViewModel.NavigationAction.OpenWebView -> {
                    findNavController().navigateSafe(
                        currentDestinationId = R.id.fuelsFragment,
                        navDirections = FuelsFragmentDirections.actionFuelPriceToFuelWebViewHost()
                    )
                }

                is HomeViewModel.NavigationAction.OpenDropDown -> {
                    // With no fuel type chosen, the list is anchored to the spinner layout.
                    // Otherwise it uses the chosen row, and it opens nothing if that row is not
                    // shown.
                    val currentView = if (homeViewModel.getFuelType() == null) {
                        viewBinding.fuelPriceFuelTypeItem.fuelTypeSpinnerLayout
                    } else {
                        findLeafView()
                    }
                    spinnerDialog.show(currentView ?: return@observe)
                }

                // The best-price result is the loading screen's to handle.
                else -> Unit
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.loadFuelLock()

        // Check if we need to show the fuel cap reminder
        val reminderDisplayed = sharedPreferences.getBoolean("fuel_cap_reminder_displayed", false)
        // The reminder needs all three conditions: the preference flag still false, fuel cap data
        // present and the reminder due. This method does not write the flag.
        if (!reminderDisplayed && homeViewModel.hasFuelCapData && homeViewModel.getIsFuelCapReminderDue()) {
            navigate(FeedbackNavAction(R.id.fuelLockFeedbackFragment))
        }

        // If fuel lock already loaded, don't show spinner
        if (!homeViewModel.isFuelLockLoaded()) {
            viewBinding.fuelLockLoadingView.setLoading(true)
        }

        homeViewModel.singleEventLiveData.addObserver(this)
        homeViewModel.singleEventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is HomeViewModel.SingleEventAction.OnDropDown -> {
                    viewBinding.fuelPriceFuelTypeItem.fuelTypeSpinnerLayout.performClick()
                }

                is HomeViewModel.SingleEventAction.NavigateGooglePlayPage -> {
                    // The URL is opened with ACTION_VIEW through the hosting activity.
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, it.url.toUri()))
                }
            }
        }

        homeViewModel.fuelLockLiveData.observe(viewLifecycleOwner) { fuelLock ->
            // Hide loading and show fuel lock content when data is available
            viewBinding.fuelLockLoadingView.setLoading(false)
        }

        viewBinding.apply {
            fuelType = homeViewModel.fuelTypeLiveData
            fuelPriceFuelTypeItem.fuelTypeItemContainer.setSafeClickListener {
                homeViewModel.openFuelTypeList()
            }

            val displayMetrics: DisplayMetrics = requireContext().resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            // Converts 120 dp to pixels, rounding half up. For example, density 2.75 gives 120 ×
            // 2.75 + 0.5 = 330.5, which becomes 330, so a 2400 px screen gets a fill height of
            // 2070.
            val topHeight = (120 * displayMetrics.density + 0.5f).toInt()
            viewBinding.fuelPriceFillHeightView.layoutParams.height =
                screenHeight - topHeight

            lifecycleScope.launchWhenCreated {
                // Fuel types load on the Default dispatcher. If a type is already chosen
                // afterwards, the result views are cleared, matching what fuelTypeObserver does.
                withContext(Dispatchers.Default) {
                    homeViewModel.loadFuelTypes()
                }

                homeViewModel.getFuelType()?.let {
                    fuelPriceNearestSitesTitle.visibility = View.GONE
                    fuelPricePriceList.visibility = View.GONE
                    nearestPriceResultList.data = emptyList()
                }
            }

            fuelLockHowItWorksText.setSafeClickListener {
                homeViewModel.openFuelLockHelp()
            }

            fuelPriceFindButton.setSafeClickListener {
                lifecycleScope.launch {
                    val currentView = if (homeViewModel.getFuelType() == null) {
                        viewBinding.fuelPriceFuelTypeItem.fuelTypeSpinnerLayout
                    } else {
                        findLeafView()
                    }

                    // Without a visible anchor the tap does nothing: no search and no dialogs.
                    if (currentView == null) {
                        return@launch
                    }

                    // Check if location is already available - skip dialogs and proceed directly
                    if (isLocationAvailable()) {
                        search()
                        return@launch
                    }

                    // The rationale is asked for only when fine location is not granted. A granted
                    // permission counts as no rationale.
                    val shouldShowRequestPermissionRationale =
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        else false

                    // Check if we've already shown the prominent disclosure
                    val hasShownDisclosure = prominentDisclosureShown ||
                        sharedPreferences.getBoolean(Constants.PREFS_KEY_LOCATION_DISCLOSURE_SHOWN, false)

                    // With no rationale and no disclosure shown yet, the disclosure dialog opens.
                    // Any other combination goes to showFindFuelPermissionDialog.
                    if (!shouldShowRequestPermissionRationale && !hasShownDisclosure) {
                        // User has never denied - show prominent disclosure first
                        showActionDialog()
                    } else {
                        showFindFuelPermissionDialog()
                    }
                }
            }

            fuelPriceTncText.setSafeClickListener {
                homeViewModel.openLink(getString(R.string.fuel_price_lock_terms_link))
            }

            isLoading = this@FuelsFragment.isLoading
            homeViewModel.setScreenReady(true)
        }
    }

    private fun showFindFuelPermissionDialog() {
        // When the disclosure sheet should show, it takes the whole tap, and no search or
        // permission request follows.
        if (ProminentDisclosureSheet.shouldShow(requireContext())) {
            ProminentDisclosureSheet.show(this)
            return
        }
        lifecycleScope.launch {
            if (isLocationAvailable()) {
                search()
            } else {
                // If location is unavailable but permission is granted, the settings are resolved
                // instead. Otherwise fine location is requested with PERMISSION_FIND_LOCATION as
                // the request code.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        Constants.PERMISSION_FIND_LOCATION
                    )
                } else {
                    requestSettingResolve()
                }
            }
        }
    }

    /**
     * Set only in the first-time agree path of showActionDialog and consumed by
     * onSettingsResolved.
     */
    private var pendingNavigation = false

    fun showActionDialog() {
        ProminentDisclosureDialog().apply {
            val context = this@FuelsFragment.requireActivity()
            title = context.getString(R.string.nearby_disclosure_title)
            description = context.getString(R.string.nearby_disclosure_description)
            illustrationRes = R.drawable.ic_disclosure_location
            setAgreeButton(context.getString(R.string.search_agree)) {
                // Once the disclosure preference is set, agreeing searches directly without
                // rechecking location or permission.
                if (sharedPreferences.getBoolean(Constants.PREFS_KEY_LOCATION_DISCLOSURE_SHOWN, false)) {
                    search()
                } else {
                    // The preference is written before the permission request. From then on,
                    // hasShownDisclosure is true, so later taps go to
                    // showFindFuelPermissionDialog.
                    sharedPreferences.edit {
                        putBoolean(Constants.PREFS_KEY_LOCATION_DISCLOSURE_SHOWN, true)
                    }
                    pendingNavigation = true

                    if (ActivityCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        this@FuelsFragment.requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            Constants.PERMISSION_FIND_LOCATION
                        )
                    } else {
                        requestSettingResolve()
                    }
                }
            }
            // Skip has an empty action: it writes no preference, starts no search and leaves
            // pendingNavigation unchanged.
            setSkipButton(context.getString(R.string.search_skip)) {}
            // The dialog is added to the child fragment manager, which is where
            // prominentDisclosureShown looks for it.
            show(this@FuelsFragment.childFragmentManager, null)
        }
    }
}
