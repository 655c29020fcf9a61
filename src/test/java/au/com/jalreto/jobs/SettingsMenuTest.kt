package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.SettingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** Job 22: the "more" tab of home shows the settings menu, and its rows open their screens. */
@RunWith(NativeLibraryTestRunner::class)
class SettingsMenuTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun moreTabShowsTheSettingsMenuAndOpensAccount() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        assertTrue(settings is SettingsFragment)
        Jobs3.await("the velocity status") { Jobs3.texts(settings.view).contains("Not linked") }
        // Each row shows its word and is tall enough to tap (the Velocity feature is on in the config, so its row shows).
        val rows = listOf(R.id.storeLocatorButton, R.id.velocityButton, R.id.accountandsettingsButton, R.id.helpandsupportButton)
            .map { settings.requireView().findViewById<View>(it) }
        Jobs3.awaitFrames("the menu laid out") { rows.all(Jobs3::tappable) }
        assertEquals(listOf("Store locator", "Frequent flyer", "Account and settings", "Help and support"), rows.map { Jobs3.texts(it).single() })

        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        assertEquals(R.id.accountAndSettingsFragment, Jobs3.moreNav(home).currentDestination?.id)
        // System back returns to the menu, not out of the app (the account screen's toolbar shows no back arrow).
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.settingsFragment, Jobs3.moreNav(home).currentDestination?.id)
    }
}
