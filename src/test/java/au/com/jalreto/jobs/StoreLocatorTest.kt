package au.com.jalreto.jobs

import android.Manifest
import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.stubs.maps.StandInMap
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Job 14: the "more" tab's store locator button opens the store finder, which loads the stores
 * the backend has; the pay-at-pump filter leaves only the stores with pumps; the map shows the
 * stores and picks (and pulses) the tapped one.
 */
@RunWith(NativeLibraryTestRunner::class)
class StoreLocatorTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    /** From the app's start: home, its "more" tab, the store locator button; the store finder once its stores are in. */
    private fun openStoreFinder(): StoreLocatorFragment {
        val (_, home) = Jobs2.home(InAppAction.GOTO_FPL)
        home.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeTabShouldI
        Jobs2.await("the settings tab") { Jobs2.tabFragment(home, 2)?.isVisible == true }
        Jobs2.tabFragment(home, 2)!!.requireView().findViewById<View>(R.id.storeLocatorButton).performClick()
        Jobs2.await("the store finder") { Jobs2.tabFragment(home, 2) is StoreLocatorFragment }
        val finder = Jobs2.tabFragment(home, 2) as StoreLocatorFragment
        Jobs2.await("the stores") { finder.storeLocatorViewModel.storesState.value.orEmpty().isNotEmpty() }
        return finder
    }

    @Test
    fun storeFinderLoadsTheBackendsStores() {
        val finder = openStoreFinder()
        assertEquals(listOf("1001", "1002", "2001"),
            finder.storeLocatorViewModel.storesState.value!!.map { it.storeId })

        // The pay-at-pump filter (what the Pay & Go options pass) keeps only the stores with pumps.
        val shown = finder.storeLocatorViewModel.storesFlow
        shown.observeForever { }
        finder.storeLocatorViewModel.filterState.value = StoreLocatorFilter.PAY_AT_PUMP
        Jobs2.await("the filtered stores") { shown.value?.size == 2 }
        assertEquals(listOf("1001", "1002"), shown.value!!.map { it.storeId })
    }

    /**
     * The store finder's map (the map renderer's stand-in) has one marker per store, at its place
     * and tagged with its url; a tap on a marker shows that store in the details sheet, with its
     * distance from the device's fix, a tap on the map away from the markers clears it.
     */
    @Test
    fun storeFinderMapSelectsTheTappedStore() {
        shadowOf(Jobs2.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Jobs2.setDeviceFix(-33.8740, 151.2060)
        val finder = openStoreFinder()
        val map = StandInMap.of(finder.childFragmentManager.findFragmentById(R.id.mapView)!!)
        Jobs2.await("the stores' markers") { map.markers().size == 3 }
        val stores = finder.storeLocatorViewModel.storesState.value!!
        assertEquals(stores.map { LatLng(it.latitude, it.longitude) to it.url }, map.markers().map { it.position to it.tag })
        assertEquals(LatLng(-33.8886, 151.1873), map.markers()[1].position)

        assertTrue(map.tapMarker(map.markers()[1]))
        // The tapped store's marker alone pulses: one circle, at its place.
        assertEquals(listOf(map.markers()[1].position), map.circles().map { it.center })
        val sheet = finder.requireView().findViewById<View>(R.id.storeLocatorBottomSheet)
        Jobs2.await("the store's details") { Jobs2.texts(sheet).contains("Store Parramatta Road") }
        // 2.4 km from the fix to 300 Parramatta Road.
        assertTrue(Jobs2.texts(sheet).contains("2.4 km"))
        assertEquals("1002", finder.storeLocatorViewModel.selectedStore.value?.storeId)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).state)

        map.tapMap(LatLng(-35.0, 149.0))
        Jobs2.await("the sheet hidden") { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_HIDDEN }
        assertNull(finder.storeLocatorViewModel.selectedStore.value)
    }

    /** On a device with neither the maps app nor the Play Store, Take me there opens nothing and the sheet stays up. */
    @Test
    fun takeMeThereWithoutMapsOrStoreKeepsTheSheet() {
        val finder = openStoreFinder()
        val map = StandInMap.of(finder.childFragmentManager.findFragmentById(R.id.mapView)!!)
        Jobs2.await("the stores' markers") { map.markers().size == 3 }
        assertTrue(map.tapMarker(map.markers()[1]))
        val sheet = finder.requireView().findViewById<View>(R.id.storeLocatorBottomSheet)
        Jobs2.await("the store's details") { Jobs2.texts(sheet).contains("Store Parramatta Road") }

        shadowOf(Jobs2.app).checkActivities(true)
        sheet.findViewById<View>(R.id.storeLocatorDetailsTakeMeThereButton).performClick()
        assertTrue(Jobs2.texts(sheet).contains("Store Parramatta Road"))
    }
}
