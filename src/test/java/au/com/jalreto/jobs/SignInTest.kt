package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.data.repositories.log.LogRepo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * Job 3: Log in opens the sign-in screen, which creates the real MSAL application and asks it for a
 * token at the B2C authority, here the sign-in stand-in of the backend stand-in. A new user signs
 * up on its page, MSAL trades the code for the stand-in's tokens, the terms check finds the pending
 * terms, and after Agree the user is home; the backend holds the acceptance for the user of the
 * issued token. A wrong code is refused by the stand-in: MSAL's error is shown, written to the
 * error log, and the user is back on the landing screen.
 */
@RunWith(NativeLibraryTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun newUserSignsInAgreesToTheTermsAndIsHome() {
        Jobs1.signIn("new.user@example.com")

        val user = Jobs1.server.stateOf(Jobs1.server.accountIdOf("new.user@example.com"))
        assertTrue(user, user.contains("\"acceptedTerms\":[{\"feature\":\"global\""))
    }

    @Test
    fun aWrongCodeIsShownLoggedAndLeadsBackToLanding() {
        val activity = Jobs1.launch()
        Jobs1.signInPage(activity, "wrong.code@example.com") { it.replace("code=", "code=x") }

        val error = Jobs1.app.getString(R.string.text_alert_error)
        Jobs1.await("the sign-in error") {
            ShadowDialog.getShownDialogs().any { Jobs1.texts(it.window!!.decorView).firstOrNull() == error }
        }
        Jobs1.await("the landing screen") { activity.navController.currentDestination?.id == R.id.landingFragment }
        val logs = Jobs1.app.component.value.logRepoProvider.get() as LogRepo
        Jobs1.await("the error log") { runBlocking { logs.load() }.any { "MSALAuth returns error" in it.body.body } }
    }
}
