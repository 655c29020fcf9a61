package au.com.jalreto.jobs

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.R
import org.junit.AfterClass
import au.com.jalreto.exceptions.RootException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Job 1, the branches StartTest leaves out: a backend that asks for an upgrade sends the user to
 * the store; on a rooted device (a test-keys build) the start-up check stops with RootException.
 */
@RunWith(NativeLibraryTestRunner::class)
class StartupGatesTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Jobs1.startServer()
        @AfterClass @JvmStatic fun stop() = Jobs1.stopServer()
    }

    @Test
    fun rootedDeviceStopsTheStartUpCheck() {
        Jobs1.launch()
        ShadowBuild.setTags("test-keys")
        val check = Jobs1.app.component.value.createStartupSecurityCheck()
        assertThrows(RootException::class.java) { runBlocking { check.runChecks() } }
    }

    @Test
    fun upgradeAskedForByTheBackendOpensTheStorePage() {
        Jobs1.server.setSwitch("forceUpgrade", true)
        try {
            val activity = Jobs1.launch()
            Jobs1.await("the error dialog") { activity.navController.currentDestination?.id == R.id.errorDialogFragment }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(Jobs1.texts(dialog.window!!.decorView).containsAll(listOf("Update required", "Please update the app to continue.")))

            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            ShadowLooper.idleMainLooper()
            val store = shadowOf(Jobs1.app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=" + Jobs1.app.packageName, store.dataString)
        } finally {
            Jobs1.server.setSwitch("forceUpgrade", false)
        }
    }
}
