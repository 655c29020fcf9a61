package au.com.jalreto.jobs

import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.ContactUsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** Job 28: the settings' help row opens Contact us, whose options open the feedback form. */
@RunWith(NativeLibraryTestRunner::class)
class ContactUsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun helpRowOpensContactUsAndItsOptionTheFeedbackForm() {
        val activity = Jobs3.launch()
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.helpandsupportButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        val contact = Jobs3.tab(home)
        assertTrue(contact is ContactUsFragment)
        val options = listOf(R.id.missedFuelDiscountButton, R.id.fuelPriceLockButton, R.id.offersButton, R.id.payAndGoButton, R.id.accountButton, R.id.otherButton)
            .map { contact!!.requireView().findViewById<View>(it) }
        Jobs3.awaitFrames("the options laid out") { options.all(Jobs3::tappable) }
        assertEquals(listOf("Missed discount", "Price lock", "Offers", "Pay & Go", "Account", "Other"), options.map { Jobs3.texts(it).single() })

        // Pay & Go is on in the config, so an option opens the in-app feedback form.
        contact!!.requireView().findViewById<View>(R.id.otherButton).performClick()
        Jobs3.await("the feedback form") { Jobs3.moreNav(home).currentDestination?.id == R.id.feedbackFragment }
    }
}
