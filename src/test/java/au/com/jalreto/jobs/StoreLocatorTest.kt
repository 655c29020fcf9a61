package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 14: the "more" tab's store locator button opens the store finder, which loads the stores
 * the backend has; the pay-at-pump filter leaves only the stores with pumps.
 */
@RunWith(NativeLibraryTestRunner::class)
class StoreLocatorTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs2.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs2.stopServer()
    }

    @Test
    fun storeFinderLoadsTheBackendsStores() {
        val (_, home) = Jobs2.home(InAppAction.GOTO_FPL)
        home.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeTabShouldI
        Jobs2.await("the settings tab") { Jobs2.tabFragment(home, 2)?.isVisible == true }
        Jobs2.tabFragment(home, 2)!!.requireView().findViewById<View>(R.id.storeLocatorButton).performClick()
        Jobs2.await("the store finder") { Jobs2.tabFragment(home, 2) is StoreLocatorFragment }
        val finder = Jobs2.tabFragment(home, 2) as StoreLocatorFragment
        Jobs2.await("the stores") { finder.storeLocatorViewModel.storesState.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("1001", "1002", "2001"),
            finder.storeLocatorViewModel.storesState.value!!.map { it.storeId })

        // The pay-at-pump filter (what the Pay & Go options pass) keeps only the stores with pumps.
        val shown = finder.storeLocatorViewModel.storesFlow
        shown.observeForever { }
        finder.storeLocatorViewModel.filterState.value = StoreLocatorFilter.PAY_AT_PUMP
        Jobs2.await("the filtered stores") { shown.value?.size == 2 }
        assertEquals(listOf("1001", "1002"), shown.value!!.map { it.storeId })
    }
}
