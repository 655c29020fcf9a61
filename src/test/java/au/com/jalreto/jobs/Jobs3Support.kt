package au.com.jalreto.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.stubs.BackendServer
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeFragment
import java.nio.file.Paths
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.BackendUrls
import unnamed.InAppDirections

/** Shared steps of the jobs3 tests: the backend stand-in, the launch as StartTest does it, the "more" tab. */
internal object Jobs3 {
    lateinit var server: BackendServer

    fun startServer() {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"))
        System.setProperty(BackendUrls.PROPERTY, server.baseUrl())
    }

    fun stopServer() {
        System.clearProperty(BackendUrls.PROPERTY)
        server.stop()
    }

    /** Everything the backend stand-in holds (users, logs, blobs), as JSON. */
    fun serverState(): String =
        java.net.URL(server.baseUrl() + "stub/state").openStream().use { String(it.readBytes()) }

    val app: JalreTo get() = RuntimeEnvironment.getApplication() as JalreTo

    fun launch(intent: android.content.Intent? = null): MainActivity {
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    fun home(activity: MainActivity): HomeFragment {
        activity.navController.navigate(InAppDirections(InAppAction.GOTO_FPL))
        ShadowLooper.idleMainLooper()
        return current(activity) as HomeFragment
    }

    /** Home, then the "more" tab of the bottom navigation (settings). */
    fun more(activity: MainActivity): Fragment {
        val home = home(activity)
        activity.findViewById<View>(R.id.homeTabShouldI).performClick()
        ShadowLooper.idleMainLooper()
        return tab(home)!!
    }

    /** The nav controller of the "more" tab (navigation_shouldi, the third tab host). */
    fun moreNav(home: HomeFragment): NavController =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#2") as NavHostFragment).navController

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The fragment shown in the "more" tab of HomeFragment. */
    fun tab(home: HomeFragment): Fragment? =
        home.childFragmentManager.findFragmentByTag("bottomNavigation#2")?.childFragmentManager?.primaryNavigationFragment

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
