package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** Job 23: the account screen, opened from settings, shows the user's profile as the backend holds it. */
@RunWith(NativeLibraryTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun accountScreenShowsTheProfile() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val account = Jobs3.tab(Jobs3.current(activity) as HomeFragment)
        assertTrue(account is AccountAndSettingsFragment)
        Jobs3.await("the profile") {
            Jobs3.texts(account!!.view).containsAll(listOf("Alex Citizen", "1990-01-01", "alex@example.com"))
        }
    }
}
