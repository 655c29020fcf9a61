package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AppStartupTask
import unnamed.UserProfileRepo

/** Job 31: the sign-out use case (AppStartupTask) clears the stored session. */
@RunWith(NativeLibraryTestRunner::class)
class SignOutTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun signOutClearsTheStoredSession() {
        val activity = Jobs3.launch()
        Jobs3.more(activity)
        val graph = Jobs3.app.component.value
        val profiles = graph.userProfileRepoProvider.get() as UserProfileRepo
        Jobs3.await("the stored profile") { profiles.loadUserProfile() != null }

        runBlocking { (graph.appStartupTaskProvider.get() as AppStartupTask).signOut() }

        // The local session goes first; the server logout that follows needs the MSAL access token,
        // which no sign-in can give here.
        Jobs3.await("the stored profile cleared") { profiles.loadUserProfile() == null }
    }
}
