package au.com.jalreto.jobs

import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.MainActivity
import au.com.jalreto.ui.home.HomeFragment
import org.robolectric.shadows.ShadowLooper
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

/** Steps of the jobs2 tests: home with an in-app action, the app's graph and view models, the stand-in's user state. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal object Jobs2 : JobSteps() {
    /** Launches and opens home with the in-app action (InAppDirections, as the quick tour leaves for home). */
    fun home(action: InAppAction): Pair<MainActivity, HomeFragment> {
        val activity = launch()
        activity.navController.navigate(InAppDirections(action))
        ShadowLooper.idleMainLooper()
        return activity to (current(activity) as HomeFragment)
    }

    /** The app's own dependency graph (JalreTo.component). */
    val graph: DependencyGraph get() = app.component.value as DependencyGraph

    /** A view model from the app's factory, in the activity's store (where activityViewModels keeps it). */
    inline fun <reified T : ViewModel> viewModel(activity: MainActivity): T =
        ViewModelProvider(activity, graph.viewModelFactoryProvider.get() as ViewModelFactory)[T::class.java]

    /** What the backend stand-in holds for this app's user (keyed by the device uuid the app sends). */
    fun userState(): String = server.stateOf(UuidStore(graph.createPreferencesStore()).getOrCreateUuid())

    /** Runs a suspend call off the main thread, idling the main looper until it returns. */
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        await("the call", 20) { result.isCompleted }
        return result.getCompleted()
    }
}
