package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** Job 26: the settings' Velocity row opens the Velocity screen, which offers linking while none is stored. */
@RunWith(NativeLibraryTestRunner::class)
class VelocityTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun velocityRowOpensTheLinkOffer() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.velocityButton).performClick()
        ShadowLooper.idleMainLooper()
        val velocity = Jobs3.tab(Jobs3.current(activity) as HomeFragment)
        assertTrue(velocity is VelocityFragment)
        Jobs3.await("the link offer") {
            velocity!!.requireView().findViewById<View>(R.id.velocityLinkButton).visibility == View.VISIBLE
        }
        assertTrue(Jobs3.texts(velocity!!.view).containsAll(listOf("Link", "Join")))
    }
}
