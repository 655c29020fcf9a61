package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** Job 25: the account screen's corporate row opens the corporate-link screen. */
@RunWith(NativeLibraryTestRunner::class)
class CorporateLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun corporateRowOpensTheLinkScreen() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        Jobs3.await("the account screen") { Jobs3.tab(home)?.view != null }
        Jobs3.tab(home)!!.requireView().findViewById<View>(R.id.linkCorporateAccButton).performClick()
        ShadowLooper.idleMainLooper()
        val link = Jobs3.tab(home)
        assertTrue(link is CorporateLinkFragment)
        assertTrue(Jobs3.texts(link!!.view).contains("Link"))
    }
}
