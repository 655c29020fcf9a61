package au.com.jalreto.jobs

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 26: the settings' Velocity row opens the Velocity screen, which offers linking while none is
 * stored. Its Link button opens the "velocity-link" MSAL flow: on the stand-in's linking page the
 * user signs in and enters the Velocity number, which the stand-in links to the user, and MSAL
 * returns to the Velocity screen. The Delink button opens only the delink dialog, so the
 * "velocity-delink" flow is started as the view model's delink split-out starts it, with the
 * user's id token: its page removes the link, and back on the Velocity screen the delink dialog
 * asks to confirm.
 */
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

    @Test
    fun aQuickDoubleTapOnLinkOpensTheLinkFlowOnce() {
        val activity = Jobs3.launch()
        Jobs3.more(activity).requireView().findViewById<View>(R.id.velocityButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        val link = Jobs3.tab(home)!!.requireView().findViewById<View>(R.id.velocityLinkButton)
        Jobs3.await("the link offer") { link.visibility == View.VISIBLE }
        link.performClick()
        link.performClick()
        assertEquals(R.id.msalAuthFragment, Jobs3.moreNav(home).currentDestination?.id)
    }

    @Test
    fun linkAndDelinkThroughMsalChangeTheUsersVelocityLink() {
        val activity = Jobs3.signIn("velocity.member@example.com")
        val user = Jobs3.server.accountIdOf("velocity.member@example.com")
        Jobs3.more(activity).requireView().findViewById<View>(R.id.velocityButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        val velocity = Jobs3.tab(home) as VelocityFragment
        val link = velocity.requireView().findViewById<View>(R.id.velocityLinkButton)
        Jobs3.await("the link offer") { link.visibility == View.VISIBLE }

        link.performClick()
        val page = Jobs3.msalPage(activity, "email=velocity.member%40example.com&velocityId=1234567890")
        assertTrue(shadowOf(page).lastLoadedUrl.contains("/b2c_1a_v1_velocity_account_linking/"))
        Jobs3.await("the linked Velocity number") { Jobs3.server.stateOf(user).contains("\"velocityId\":\"1234567890\"") }
        Jobs3.await("the Velocity screen") { Jobs3.tab(home) === velocity && velocity.isResumed }

        velocity.velocityTermsViewModel.onDelinkClicked()
        Jobs3.msalPage(activity, "")
        Jobs3.await("the delink removed") { !Jobs3.server.stateOf(user).contains("velocityId") }
        val title = Jobs3.app.getString(R.string.velocity_delink_alert_title)
        var dialog: AlertDialog? = null
        Jobs3.await("the delink dialog") {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && title in Jobs3.texts(it.window!!.decorView) }
            dialog != null
        }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog!!.isShowing)
    }
}
