package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.data.repositories.log.LogRepo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * Job 3: Register opens the sign-in screen, which creates the real MSAL application and asks it for
 * a token. Here MSAL stops at its cloud discovery (a Microsoft host outside this sandbox), so the
 * test follows the app's failure path: the MSAL error is shown, written to the error log, and the
 * user is back on the landing screen.
 */
@RunWith(NativeLibraryTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun failedMsalSignInIsShownLoggedAndLeadsBackToLanding() {
        val activity = Jobs1.launch()
        activity.findViewById<android.view.View>(R.id.landingRegisterButton).performClick()

        val error = Jobs1.app.getString(R.string.text_alert_error)
        Jobs1.await("the sign-in error") {
            ShadowDialog.getShownDialogs().any { Jobs1.texts(it.window!!.decorView).firstOrNull() == error }
        }
        Jobs1.await("the landing screen") { activity.navController.currentDestination?.id == R.id.landingFragment }
        val logs = Jobs1.app.component.value.logRepoProvider.get() as LogRepo
        Jobs1.await("the error log") { runBlocking { logs.load() }.any { "MSALAuth returns error" in it.body.body } }
    }
}
