package au.com.jalreto.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import unnamed.DependencyGraph
import unnamed.UuidStore
import unnamed.ViewModelFactory
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import androidx.lifecycle.ViewModelProvider
import unnamed.InAppDirections

/** Shared steps of the jobs2 tests: the backend stand-in, the launch, waiting and reading the screen. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal object Jobs2 {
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

    /** Starts MainActivity from the launcher intent, as StartTest does. */
    fun launch(): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** Launches and opens home with the in-app action (InAppDirections, as the quick tour leaves for home). */
    fun home(action: InAppAction): Pair<MainActivity, HomeFragment> {
        val activity = launch()
        ShadowLooper.idleMainLooper()
        activity.navController.navigate(InAppDirections(action))
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        return activity to (host.childFragmentManager.primaryNavigationFragment as HomeFragment)
    }

    /** The fragment shown by HomeFragment's tab host with this tag index (0 home .. 4 rewards). */
    fun tabFragment(home: HomeFragment, index: Int): Fragment? =
        (home.childFragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The app's own dependency graph (JalreTo.component). */
    val graph: DependencyGraph get() = app.component.value as DependencyGraph

    /** A view model from the app's factory, in the activity's store (where activityViewModels keeps it). */
    inline fun <reified T : ViewModel> viewModel(activity: MainActivity): T =
        ViewModelProvider(activity, graph.viewModelFactoryProvider.get() as ViewModelFactory)[T::class.java]

    /** What the backend stand-in holds for this app's user (keyed by the device uuid the app sends). */
    fun userState(): String = server.stateOf(UuidStore(graph.createPreferencesStore()).getOrCreateUuid())

    fun await(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Runs a suspend call off the main thread, idling the main looper until it returns. */
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        await("the call", 20) { result.isCompleted }
        return result.getCompleted()
    }

    fun texts(view: View?): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()).filter { it.isNotBlank() }
}
