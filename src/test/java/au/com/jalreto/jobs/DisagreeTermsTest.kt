package au.com.jalreto.jobs

import android.content.Intent
import android.view.View
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.UserProfileRepo

/**
 * Job 4, Disagree: a new user who disagrees with the terms after signing in is signed out (the
 * terms screen's deleteAccount runs the sign-out use case): the local session is cleared, the
 * server logout goes out for that user, and the app starts again at landing, with no way back to
 * the terms' Agree.
 */
@RunWith(NativeLibraryTestRunner::class)
class DisagreeTermsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun disagreeingSignsTheNewUserOutAtTheServer() {
        Jobs1.signInPage(Jobs1.launch(), "disagreeing@example.com")
        var terms: Intent? = null
        Jobs1.await("the terms intent") {
            terms = shadowOf(Jobs1.app).nextStartedActivity?.takeIf { it.action == "SHOW_TERMS_COND" }
            terms != null
        }
        val activity = Jobs1.launch(terms)
        Jobs1.await("the terms screen") { activity.navController.currentDestination?.id == R.id.termsCondFragment }
        val profiles = Jobs1.app.component.value.userProfileRepoProvider.get() as UserProfileRepo
        Jobs1.await("the stored profile") { profiles.loadUserProfile() != null }

        activity.findViewById<View>(R.id.termsDisagreeButton).performClick()

        val user = Jobs1.server.accountIdOf("disagreeing@example.com")
        Jobs1.await("the server logout") { Jobs1.server.stateOf(user).contains("\"loggedOut\"") }
        Jobs1.await("the stored profile cleared") { profiles.loadUserProfile() == null }
        Jobs1.await("the landing screen") { activity.findViewById<View>(R.id.landingLoginButton)?.isShown == true }
        assertNull(activity.findViewById<View>(R.id.termsAgreeButton))
        assertNull(activity.navController.previousBackStackEntry)
    }
}
