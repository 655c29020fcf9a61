package au.com.jalreto.jobs

import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 32: a backend that requires a newer app stops the start on the error screen with the upgrade message. */
@RunWith(NativeLibraryTestRunner::class)
class ErrorScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun forceUpgradeShowsTheUpgradeScreen() {
        Jobs3.server.setSwitch("forceUpgrade", true)
        val activity = Jobs3.launch()
        Jobs3.await("the error screen") { activity.navController.currentDestination?.id == R.id.errorDialogFragment }
        // The dialog binds the backend's message after it shows; a second refused request may open
        // a second error dialog after it.
        Jobs3.await("the upgrade message") {
            ShadowDialog.getShownDialogs().any { Jobs3.texts(it.window!!.decorView).contains("Please update the app to continue.") }
        }
    }
}
