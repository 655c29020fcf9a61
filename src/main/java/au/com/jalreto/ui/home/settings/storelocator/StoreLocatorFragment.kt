/*
 * Shows a store locator made of a search bar with a results list, a Google map of store markers
 * and a bottom sheet of store details. Search and home state live in activity-scoped view models,
 * while the locator and details view models belong to this fragment and also watch its lifecycle.
 * A store picked in the list or on the map moves from the search view model into the locator's
 * selectedStore and then into the details view model, whose LiveData drive the bottom sheet. Once
 * the map is ready, the locator's filtered stores are drawn as markers, and onDestroyView undoes
 * the map, marker and back-press setup made in onViewCreated.
 */
package au.com.jalreto.ui.home.settings.storelocator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentStoreLocatorBinding
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import au.com.jalreto.permission.PermissionManager
import au.com.jalreto.ui.base.LocationFragment
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.utils.KeyboardEventListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.Analytics
import unnamed.BaseInjectedFragment
import unnamed.BaseNavActivity
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeUtils
import unnamed.DependencyInjector
import unnamed.ErrorManager
import unnamed.InjectingFragmentFactory
import unnamed.MapMarkerManager
import unnamed.MapPulseOverlay
import unnamed.ResolutionLauncherProvider
import unnamed.StoreLocatorDependencies
import unnamed.StoreLocatorFragmentArgs
import unnamed.StoreLocatorSearchViewModel
import unnamed.StoreLocatorSheetCallback
import unnamed.StoreSearchAdapter
import unnamed.ViewModelFactory
import unnamed.setOnSafeClickListener

/**
 * Its collaborators come in through the constructor, so Android's default no-argument fragment
 * creation cannot build it and a fragment factory has to.
 */
class StoreLocatorFragment(
    private val viewModelFactory: ViewModelFactory,
    val errorManager: ErrorManager,
    private val analytics: Analytics,
    fragmentFactory: InjectingFragmentFactory,
    androidInjector: DependencyInjector,
    private val mapHelper: MapPulseOverlay,
    private val markerHelper: MapMarkerManager,
) : BaseInjectedFragment<FragmentStoreLocatorBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * filterBy sets the store filter in onCreate and picks the parent in resolveParent when no
     * parent argument was passed.
     */
    private val filterArgs by navArgs<StoreLocatorFragmentArgs>()

    /**
     * Prefers an explicit "parent" argument; otherwise it derives one from filterBy, so
     * PAY_AT_PUMP gives Pap and MOBILE_CHECK_OUT or NONE give Mco. Settings is reached only when
     * passed in explicitly.
     */
    fun resolveParent(): StoreLocatorFragmentParent {
        // Try to get the parent from navigation arguments
        var parent = arguments?.get("parent") as? StoreLocatorFragmentParent

        // If parent is null, determine it based on the filter
        if (parent == null) {
            parent = when (filterArgs.filterBy) {
                StoreLocatorFilter.MOBILE_CHECK_OUT, StoreLocatorFilter.NONE -> StoreLocatorFragmentParent.Mco
                StoreLocatorFilter.PAY_AT_PUMP -> StoreLocatorFragmentParent.Pap
            }
        }

        return parent
    }

    override val layoutId: Int
        get() = R.layout.fragment_store_locator

    override val analyticScreenName: String
        get() = "StoreLocator"

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    private val searchViewModel: StoreLocatorSearchViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment and also registered as a lifecycle observer in onCreate, which is
     * what triggers its store load on resume.
     */
    val storeLocatorViewModel: StoreLocatorViewModel by viewModels { viewModelFactory }

    private val detailsViewModel: StoreLocatorDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Built lazily because it takes the fragment itself; onRequestPermissionsResult forwards every
     * result to it.
     */
    private val permissionManager: PermissionManager by lazy { PermissionManager(this) }

    /**
     * Lazily built handler whose onResolved and onCancelled callbacks onActivityResult invokes for
     * the location settings request.
     */
    private val activityResultHandler: ResolutionLauncherProvider by lazy { StoreLocatorDependencies(this) }

    /**
     * When false, onResume skips the view event once and then sets this back to true, so clearing
     * it suppresses only the next resume's event.
     */
    var analyticsEnabled = true

    /**
     * Only REQUEST_CHECK_SETTINGS is answered; other codes go no further than super. The cast
     * always holds because the lazy delegate builds a StoreLocatorDependencies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val handler = activityResultHandler as StoreLocatorDependencies
        // Only the request code used by the handler is answered here
        if (requestCode == LocationFragment.REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                handler.onResolved?.invoke()
            } else {
                handler.onCancelled?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onViewCreated adds any observer, so storesFlow filters by the
        // navigation filter from its first emission.
        storeLocatorViewModel.filterState.value = filterArgs.filterBy
        KeyboardEventListener(this) {
            // The first report comes from onCreate, before the view exists.
            if (view != null) viewBinding.storeLocatorSearchView.binding.storeLocatorSearch.searchTextInput.clearFocus()
        }
        // Registering both view models lets their lifecycle methods run with the fragment's
        // lifecycle; the locator's ON_RESUME handler loads stores when none are held.
        lifecycle.addObserver(storeLocatorViewModel)
        lifecycle.addObserver(detailsViewModel)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onDestroyView() {
        // Posted rather than set, so observers receive the null after this method has returned.
        storeLocatorViewModel.cameraPosition.postValue(null)

        // Clear map resources
        mapHelper.markerCache.clear()
        mapHelper.pulseAnimator.cancel()
        CoroutineScopeUtils.cancelScope(mapHelper)

        // The marker manager drops its selection and markers, clears the map and cancels the store
        // collection job, so no later emission draws on a map whose view is gone.
        markerHelper.selectMarker(null)
        markerHelper.markers = emptyMap()
        markerHelper.googleMap?.clear()
        markerHelper.loadJob?.cancel(null)

        // Remove the back press handler set in onViewCreated
        (activity as? BaseNavActivity)?.backCallback?.primary = null

        // Called last so the view still exists while the map and back handler are released.
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (analyticsEnabled) {
            val parent = resolveParent()
            analytics.trackEvent(parent.analyticsViewEvent)
        }

        analyticsEnabled = true
        homeViewModel.apply {
            // PAY_AT_PUMP and MOBILE_CHECK_OUT share the MCO title; only NONE shows the plain
            // store locator title.
            val titleRes = when (filterArgs.filterBy) {
                StoreLocatorFilter.PAY_AT_PUMP, StoreLocatorFilter.MOBILE_CHECK_OUT -> R.string.title_mco_store_locator
                StoreLocatorFilter.NONE -> R.string.store_locator_title
            }

            setActionBarState(ActionBarState(isTitleEnabled = true, isUpEnabled = true, titleString = getString(titleRes)))
            setBackVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set ViewModels
        viewBinding.viewModel = storeLocatorViewModel

        val viewModel = storeLocatorViewModel
        val storeLocatorSearchView = viewBinding.storeLocatorSearchView
        val permissionDelegate = this.permissionManager
        val storeViewModel = storeLocatorViewModel
        val searchViewModel = this.searchViewModel

        // Setup the search view
        if (storeLocatorSearchView.searchListAdapter == null) {
            // Made only while the search view has no adapter, so repeated setup never replaces one
            // already attached.
            val adapter = StoreSearchAdapter(searchViewModel)
            storeLocatorSearchView.searchListAdapter = adapter
            storeLocatorSearchView.binding.storeLocatorSearchListItems.adapter = adapter
        }

        val searchBar = storeLocatorSearchView.binding.storeLocatorSearch
        searchBar.searchTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Each change sends the full current text, not just the edited part, to the search
            // view model.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchViewModel.updateSearchQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        searchBar.searchTextInput.setOnFocusChangeListener { _, hasFocus ->
            searchViewModel.onSearchFocusChanged(
                isFocused = hasFocus
            )
        }
        // Search and Go both just drop focus and consume the action; any other action returns
        // false and gets the editor's default handling.
        searchBar.searchTextInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean = when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchBar.searchTextInput.clearFocus()
                    true
                }
                EditorInfo.IME_ACTION_GO -> {
                    searchBar.searchTextInput.clearFocus()
                    true
                }
                else -> false
            }
        })

        // Clearing the text already fires the watcher with an empty query; the explicit update
        // sets it again before focus is dropped.
        searchBar.searchTextLayout.setEndIconOnClickListener {
            searchBar.searchTextInput.text?.clear()
            searchViewModel.updateSearchQuery(
                query = ""
            )
            storeLocatorSearchView.binding.storeLocatorSearch.searchTextInput.clearFocus()
        }

        // Current Location Button
        searchBar.currentLocation.setOnSafeClickListener {
            // The callback passed to the permission manager drops search focus and resets the
            // locator's initialized flag to false.
            permissionDelegate.requestLocationPermission(this@StoreLocatorFragment) {
                storeLocatorSearchView.clearFocus()
                storeViewModel.initialized = false
            }
        }

        searchViewModel.resultDataset.observe(viewLifecycleOwner) { list ->
            storeLocatorSearchView.binding.storeLocatorSearchListItems.visibility =
                if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Both this and the observer above set the list's visibility, so whichever LiveData emits
        // last decides it; a null transit value hides the list.
        searchViewModel.transit.observe(viewLifecycleOwner) { visible ->
            storeLocatorSearchView.binding.storeLocatorSearchListItems.visibility =
                if (visible == true) View.VISIBLE else View.GONE
        }

        // Setup the bottom sheet
        val storeLocatorBottomSheet = viewBinding.storeLocatorBottomSheet
        val lifecycleOwner = viewLifecycleOwner
        val detailsViewModel = this.detailsViewModel
        // Looked up by id and may be null; the sheet methods and the callback registration all
        // take the nullable behavior.
        val behavior = this.view?.findViewById<View>(R.id.storeLocatorBottomSheet)
            ?.let { BottomSheetBehavior.from(it) }
        // Resolved once per view, so the sheet reports details with the same parent for this
        // view's lifetime.
        val parent = resolveParent()
        // Handed to the sheet's state handler; nulling selectedStore also empties storeDetails
        // through the chain set up below.
        val onHide = { viewModel.selectedStore.value = null }

        detailsViewModel.storeDetailsState.observe(lifecycleOwner) {
            storeLocatorBottomSheet.showStoreDetails(it, behavior, parent, analytics)
        }
        detailsViewModel.loadingState.observe(lifecycleOwner) {
            storeLocatorBottomSheet.showLoading(it, behavior)
        }
        detailsViewModel.expandState.observe(lifecycleOwner) {
            storeLocatorBottomSheet.updateSheetState(it, behavior)
        }
        // Slide offsets and state changes both go to the sheet; state changes also receive the
        // details view model and onHide.
        behavior?.addBottomSheetCallback(
            StoreLocatorSheetCallback(
                { storeLocatorBottomSheet.onSheetSlide(it) },
                { storeLocatorBottomSheet.onSheetStateChanged(it, detailsViewModel, onHide) }
            )
        )
        detailsViewModel.errors.observe(lifecycleOwner) { errorManager.reportError(it) }

        viewModel.searchQuery.observe(viewLifecycleOwner) {
            searchViewModel.updateSearchQuery(it)
        }

        viewModel.errorEvents.observe(viewLifecycleOwner) { event ->
            event?.let { errorManager.showError(requireContext(), it) }
        }

        // Setup Back Navigation
        val navigationCallback = (activity as? BaseNavActivity)?.backCallback
        if (navigationCallback != null) {
            // The back handler belongs to the activity; setting primary routes back presses to the
            // search view model until onDestroyView resets it to null.
            navigationCallback.primary = { searchViewModel.handleBackPress(navigationCallback) }
        }

        // The store picked in the search list or on the map is the one the sheet details.
        searchViewModel.selectedStore.observe(viewLifecycleOwner) { viewModel.selectedStore.value = it }
        // Each step passes the value on, null included, so a map tap that selects null clears the
        // store details too.
        viewModel.selectedStore.observe(viewLifecycleOwner) { detailsViewModel.storeDetails.value = it }
        detailsViewModel.apply {
            storeDetails.observe(viewLifecycleOwner) { onStoreSelected(it) }
        }

        // The cast requires the layout to hold a SupportMapFragment under R.id.mapView.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                mapHelper.googleMap = googleMap
                // The stores' markers are put on the same map.
                markerHelper.googleMap = googleMap
                googleMap.apply {
                    // Tapping the empty map clears the selection.
                    setOnMapClickListener { searchViewModel.selectStore(null) }
                    // The pulse overlay starts only once the map has finished loading.
                    setOnMapLoadedCallback { mapHelper.startMap() }

                    // Finds the store whose url equals the marker's tag and selects it by id; a
                    // marker with no matching store returns false, leaving Google Maps' default
                    // marker behaviour.
                    setOnMarkerClickListener mapClick@{ marker ->
                        val markerId =
                            searchViewModel
                                .markerDataById.entries.find { it.value.url == marker.tag }?.key
                                ?: return@mapClick false

                        searchViewModel.selectStore(markerId)
                        mapHelper.startAnimationWithSingleMarker(marker)

                        true
                    }
                }

                // One marker per store shown, tagged with the store's url, until the view goes.
                markerHelper.loadJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Each emission rebuilds the id lookup, drops the selected marker and clears
                    // the map before adding one marker per store, so markers never pile up across
                    // emissions.
                    viewModel.storesFlow.asFlow().collect { stores ->
                        searchViewModel.markerDataById = stores.associateBy { it.storeId }
                        markerHelper.selectMarker(null)
                        googleMap.clear()
                        stores.forEach { markerHelper.addMarker(it) }
                    }
                }
            }
        })
    }

}
