package au.com.jalreto.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.application.JalreTo
import au.com.jalreto.stubs.BackendServer
import au.com.jalreto.ui.MainActivity
import java.nio.file.Paths
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.BackendUrls

/** Shared steps of the jobs1 tests: the backend stand-in, the launch as StartTest does it, waiting, reading. */
internal object Jobs1 {
    lateinit var server: BackendServer

    fun startServer() {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"))
        System.setProperty(BackendUrls.PROPERTY, server.baseUrl())
    }

    fun stopServer() {
        System.clearProperty(BackendUrls.PROPERTY)
        server.stop()
    }

    val app: JalreTo get() = RuntimeEnvironment.getApplication() as JalreTo

    /** MainActivity from the launcher intent, or from the intent given (as a notification or link sends it). */
    fun launch(intent: android.content.Intent? = null): MainActivity {
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Home as a new user reaches it here: the app's terms check finds the pending terms, the
     * SHOW_TERMS_COND intent opens them and Agree leads home (TermsCondTest is that job's test).
     */
    fun home(): MainActivity {
        launch()
        val factory = app.component.value.viewModelFactoryProvider.get() as unnamed.ViewModelFactory
        val check = factory.create(unnamed.TermsCondViewModel::class.java)
        await("the terms check") { check.isLoading.value == false }
        val activity = launch(unnamed.AppUtils.createTermsIntent(app, check.userTermsCond.value!!))
        await("the terms screen") { activity.navController.currentDestination?.id == R.id.termsCondFragment }
        activity.findViewById<View>(R.id.termsAgreeButton).performClick()
        await("home") { activity.navController.currentDestination?.id == R.id.home_fragment }
        return activity
    }

    /** The screen shown in home's tab (0 home .. 4 rewards), inside the tab's own nav host. */
    fun tabScreen(activity: MainActivity, index: Int): Fragment? {
        val home = current(activity) ?: return null
        return (home.childFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
    }

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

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
