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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 25: a signed-in user opens the corporate-link screen from the account screen's corporate row.
 * Link starts the MSAL "syviria-account-linking" flow with the user's access token; on the
 * stand-in's linking page the user enters the business email, which the stand-in records as a link
 * request pending approval, and back on the link screen a dialog confirms that the request was sent.
 */
@RunWith(NativeLibraryTestRunner::class)
class CorporateLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun linkSendsTheCorporateLinkRequestThroughMsal() {
        val activity = Jobs3.signIn("staff.member@example.com")
        val settings = Jobs3.more(activity)
        settings.requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        Jobs3.await("the account screen") { Jobs3.tab(home)?.view != null }
        Jobs3.tab(home)!!.requireView().findViewById<View>(R.id.linkCorporateAccButton).performClick()
        ShadowLooper.idleMainLooper()
        val link = Jobs3.tab(home) as CorporateLinkFragment
        val button = link.requireView().findViewById<View>(R.id.linkCorporateBtn)
        Jobs3.await("the link button") { button.isShown }

        button.performClick()
        Jobs3.msalPage(activity, "businessEmail=staff.member%40corporate.example")
        val user = Jobs3.server.accountIdOf("staff.member@example.com")
        Jobs3.await("the link request") {
            Jobs3.server.stateOf(user).contains("\"corporateLink\":{\"businessEmail\":\"staff.member@corporate.example\",\"status\":\"Pending\"")
        }
        Jobs3.await("the confirmation") {
            ShadowDialog.getShownDialogs().any { dialog ->
                dialog.isShowing && Jobs3.texts(dialog.window!!.decorView).any { "your business account link request has been sent" in it }
            }
        }
        assertTrue(Jobs3.tab(home) is CorporateLinkFragment)
    }
}
