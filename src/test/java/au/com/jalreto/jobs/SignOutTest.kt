package au.com.jalreto.jobs

import android.content.Intent
import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.UserProfileRepo

/**
 * Job 31: the account screen's Log out runs the sign-out use case (AppStartupTask): the stored
 * session is cleared and the signed-in user is logged out at the server, then the app starts
 * afresh at landing.
 */
@RunWith(NativeLibraryTestRunner::class)
class SignOutTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun accountScreensLogOutLogsOutAtTheServerAndStartsAfreshAtLanding() {
        val activity = Jobs3.signIn("logging.out@example.com")
        val profiles = Jobs3.app.component.value.userProfileRepoProvider.get() as UserProfileRepo
        Jobs3.more(activity).requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        Jobs3.await("the stored profile") { profiles.loadUserProfile() != null }
        // The account screen's own profile fetch ends before the user logs out.
        Jobs3.awaitQuiet()
        Jobs3.tap(activity.findViewById(R.id.logOutButton))
        var restart: Intent? = null
        Jobs3.await("the app started afresh") {
            restart = shadowOf(activity).nextStartedActivity
            restart?.component?.className == MainActivity::class.java.name
        }
        assertTrue(activity.isFinishing)
        assertTrue(Jobs3.server.stateOf(Jobs3.server.accountIdOf("logging.out@example.com")).contains("\"loggedOut\""))
        assertNull(profiles.loadUserProfile())
        val again = Jobs3.launch(restart)
        Jobs3.await("the landing screen") { again.findViewById<View>(R.id.landingLoginButton)?.isShown == true }
    }
}
