package au.com.jalreto.jobs

import android.view.View
import android.widget.TextView
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 25: the account screen's corporate row opens the corporate-link screen, whose Link button
 * opens the "syviria-account-linking" MSAL flow: on the stand-in's linking page the user signs in
 * and enters the business email, which the stand-in keeps as the user's link request, and back on
 * the corporate-link screen the request is confirmed.
 */
@RunWith(NativeLibraryTestRunner::class)
class CorporateLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun linkRunsTheLinkingFlowAndSendsTheLinkRequest() {
        val activity = Jobs3.signIn("corporate.user@example.com")
        Jobs3.more(activity).requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        val home = Jobs3.current(activity) as HomeFragment
        Jobs3.await("the account screen") { Jobs3.tab(home)?.view != null }
        Jobs3.tab(home)!!.requireView().findViewById<View>(R.id.linkCorporateAccButton).performClick()
        ShadowLooper.idleMainLooper()
        val link = Jobs3.tab(home)
        assertTrue(link is CorporateLinkFragment)
        assertTrue(Jobs3.texts(link!!.view).containsAll(listOf("Link a business account", "Link your business email to get your business discount.", "Link")))

        link.requireView().findViewById<View>(R.id.linkCorporateBtn).performClick()
        val page = Jobs3.msalPage(activity, "email=corporate.user%40example.com&staffLinkedEmail=alex%40business.example")
        assertTrue(shadowOf(page).lastLoadedUrl.contains("/b2c_1a_v1_seveneleven_account_linking/"))
        val user = Jobs3.server.accountIdOf("corporate.user@example.com")
        Jobs3.await("the link request") { Jobs3.server.stateOf(user).contains("\"staffLinkedEmail\":\"alex@business.example\"") }
        Jobs3.await("the link confirmed") {
            ShadowDialog.getShownDialogs().any { it.isShowing && Jobs3.texts(it.window!!.decorView).any { t -> "link request has been sent" in t } }
        }
        // Its OK closes it, back on the account screen.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        val ok = dialog.findViewById<TextView>(R.id.dialogPrimaryButton)
        assertTrue(ok.isShown && ok.text.toString() == "OK")
        ok.performClick()
        Jobs3.await("the account screen") { !dialog.isShowing && Jobs3.tab(home) is AccountAndSettingsFragment }
    }
}
