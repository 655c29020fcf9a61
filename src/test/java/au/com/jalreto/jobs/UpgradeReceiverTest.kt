package au.com.jalreto.jobs

import android.content.Context
import android.content.Intent
import au.com.jalreto.NativeLibraryTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Section 4: the app-upgrade receiver the manifest registers for MY_PACKAGE_REPLACED. The upgrade
 * from this version (2.58.0) is not one that wipes, so the stored data stays.
 */
@RunWith(NativeLibraryTestRunner::class)
class UpgradeReceiverTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun packageReplacedKeepsTheStoredData() {
        val app = Jobs3.app
        app.getSharedPreferences("upgrade_check", Context.MODE_PRIVATE).edit().putString("kept", "yes").commit()
        val intent = Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName)
        assertTrue(app.packageManager.queryBroadcastReceivers(intent, 0).isNotEmpty())

        app.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()

        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MY_PACKAGE_REPLACED })
        assertEquals("yes", app.getSharedPreferences("upgrade_check", Context.MODE_PRIVATE).getString("kept", null))
    }
}
