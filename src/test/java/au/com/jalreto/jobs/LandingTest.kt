package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 2: the landing screen opens with no dialog over it (the device has Play services), and its
 * Register and Log in buttons open the sign-in screen for their action.
 */
@RunWith(NativeLibraryTestRunner::class)
class LandingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun registerAndLogInOpenTheSignInScreenWithTheirAction() {
        for ((button, action) in listOf(R.id.landingRegisterButton to "register", R.id.landingLoginButton to "signin")) {
            val activity = Jobs1.launch()
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
            val opened = mutableListOf<Pair<Int, String?>>()
            activity.navController.addOnDestinationChangedListener { _, destination, args ->
                opened += destination.id to args?.getString("action")
            }
            activity.findViewById<android.view.View>(button).performClick()
            ShadowLooper.idleMainLooper()
            // The sign-in screen opens for the button's action (what it does then is SignInTest's).
            assertEquals(R.id.msalAuthFragment to action, opened[1])
            activity.finish()
        }
    }
}
