package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job 6: home shows the tabs the backend's config turns on (Pay & Go for MCO/PAP, Rewards for
 * Loyalty), the shown tab below its app bar with that tab's title, sets up its map and, when the
 * backend raises a system alert, its banner on the offers tab, which the user closes.
 */
@RunWith(NativeLibraryTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun homeShowsTheEnabledTabsAndTheBackendsSystemAlert() {
        Jobs1.server.setSwitch("systemAlert", true)
        val activity = Jobs1.home()

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.tab_home, tabs.selectedItemId)
        assertTrue(tabs.menu.findItem(R.id.tab_payngo).isVisible && tabs.menu.findItem(R.id.tab_rewards).isVisible)

        // The fuel tab lies below the app bar, which shows that tab's title; the Pay & Go tooltip
        // isn't shown (no notification permission was given).
        val find = activity.findViewById<View>(R.id.fuelPriceFindButton)
        val title = activity.findViewById<View>(R.id.homeToolbarTitleText)
        Jobs1.awaitFrames("the fuel tab laid out") { find.height > 0 && Jobs1.texts(title) == listOf("Fuel prices") }
        val fuelType = activity.findViewById<View>(R.id.fuelPriceFuelTypeItem)
        assertEquals(listOf("UNLEADED 91"), Jobs1.texts(fuelType))
        val barBottom = Jobs1.top(activity.findViewById(R.id.homeAppbar)) + activity.findViewById<View>(R.id.homeAppbar).height
        assertTrue(Jobs1.top(fuelType) >= barBottom && Jobs1.top(find) >= barBottom)
        assertFalse(activity.findViewById<View>(R.id.payngoTooltipContainer).isShown)

        tabs.selectedItemId = R.id.tab_offers
        Jobs1.awaitFrames("the offers tab's title") { Jobs1.texts(title) == listOf("Offers") }
        Jobs1.await("the system alert") { activity.findViewById<View>(R.id.offersSystemAlertView)?.isShown == true }
        assertEquals(
            listOf("Service notice", "Pay at pump is unavailable at some stores today."),
            listOf(R.id.systemAlertTitle, R.id.systemAlertMessage).map { Jobs1.texts(activity.findViewById(it)).single() },
        )
        Jobs1.tap(activity.findViewById(R.id.systemAlertCloseBtn))
        assertFalse(activity.findViewById<View>(R.id.offersSystemAlertView).isShown)

        // Home's map is set up once ready: fixed (no compass, no gestures) and reported to the view model.
        val home = Jobs1.current(activity) as HomeFragment
        Jobs1.await("home's map") { home.map != null }
        val ui = home.map!!.uiSettings
        assertFalse(ui.isCompassEnabled || ui.isScrollGesturesEnabled || ui.isZoomGesturesEnabled)
        Jobs1.await("the map reported") { home.homeViewModel.mapReady.value == true }
    }
}
