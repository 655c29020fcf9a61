package au.com.jalreto.jobs

import android.content.Intent
import android.net.Uri
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.ui.DeepLinkActivity
import au.com.jalreto.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Section 4: a link the manifest routes to DeepLinkActivity is handed to MainActivity, with its
 * data, in a task of its own.
 */
@RunWith(NativeLibraryTestRunner::class)
class DeepLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun linkIsForwardedToMainActivity() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.app.example/appredirect?action=home-offers"))
        val resolved = Jobs3.app.packageManager.resolveActivity(link.setPackage(Jobs3.app.packageName), 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved!!.activityInfo.name)

        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).create().get()

        val forwarded = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        assertEquals(link.data, forwarded.data)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, forwarded.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
