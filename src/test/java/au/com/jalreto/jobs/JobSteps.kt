package au.com.jalreto.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.stubs.BackendServer
import au.com.jalreto.stubs.MsalSettings
import au.com.jalreto.ui.MainActivity
import java.nio.file.Paths
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.BackendUrls

/** Steps the jobs tests share: the backend stand-in, the launch as StartTest does it, waiting, reading. */
internal abstract class JobSteps {
    lateinit var server: BackendServer

    fun startServer() {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"))
        System.setProperty(BackendUrls.PROPERTY, server.baseUrl())
        MsalSettings.apply(server)
    }

    fun stopServer() {
        System.clearProperty(BackendUrls.PROPERTY)
        server.stop()
    }

    val app: JalreTo get() = RuntimeEnvironment.getApplication() as JalreTo

    /** MainActivity from the launcher intent, or from the intent given (as a notification or link sends it). */
    fun launch(intent: Intent? = null): MainActivity {
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The screen shown in home's tab host with this tag index (0 home .. 4 rewards). */
    fun tabFragment(home: Fragment, index: Int): Fragment? =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    fun await(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    fun texts(view: View?): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()).filter { it.isNotBlank() }
}
