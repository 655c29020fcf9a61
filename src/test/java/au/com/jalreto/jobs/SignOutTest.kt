package au.com.jalreto.jobs

import android.content.Intent
import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import au.com.jalreto.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppStartupTask
import unnamed.UserProfileRepo

/** Job 31: the sign-out use case (AppStartupTask) clears the stored session and logs the signed-in user out at the server. */
@RunWith(NativeLibraryTestRunner::class)
class SignOutTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun signOutClearsTheSessionAndLogsOutAtTheServer() {
        Jobs3.signIn("leaving@example.com")
        val graph = Jobs3.app.component.value
        val profiles = graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs3.await("the stored profile") { profiles.loadUserProfile() != null }
        // Home's own loads (a profile fetch among them) end before the user signs out.
        Jobs3.awaitQuiet()

        runBlocking { (graph.appStartupTaskProvider.get() as AppStartupTask).signOut() }

        Jobs3.await("the stored profile cleared") { profiles.loadUserProfile() == null }
        val user = Jobs3.server.accountIdOf("leaving@example.com")
        Jobs3.await("the server logout") { Jobs3.server.stateOf(user).contains("\"loggedOut\"") }
    }

    @Test
    fun accountScreensLogOutStartsTheAppAfreshAtLanding() {
        val activity = Jobs3.signIn("logging.out@example.com")
        Jobs3.more(activity).requireView().findViewById<View>(R.id.accountandsettingsButton).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.logOutButton).performClick()
        var restart: Intent? = null
        Jobs3.await("the app started afresh") {
            restart = shadowOf(activity).nextStartedActivity
            restart?.component?.className == MainActivity::class.java.name
        }
        assertTrue(activity.isFinishing)
        val again = Jobs3.launch(restart)
        Jobs3.await("the landing screen") { again.findViewById<View>(R.id.landingLoginButton)?.isShown == true }
    }
}
