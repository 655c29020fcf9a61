package unnamed

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** The navigation controller set on a nav host view. */
typealias NavigationController = NavController

/** The navigation controller of a fragment. */
typealias NavController2 = NavController

/** The number of entries on the back stack, not counting graphs. */
fun NavController.backStackCount(): Int = currentBackStack.value.count { it.destination !is NavGraph }

/** Goes back one destination (popBackStack); false when nothing was left to pop. */
fun NavController.r(): Boolean = popBackStack()

/** The fragment's navigation controller, as its view set it up. */
fun AbstractNavFragment<*>.getNavController(): NavController = navController

fun NavController.currentDestination(): NavDestination? = currentDestination

fun NavController.requireGraph(): NavGraph = graph

/** The activity the controller was created in, or null. */
val NavController.activity: Activity?
    get() = NavController::class.java.getDeclaredField("activity").let {
        it.isAccessible = true
        it.get(this) as Activity?
    }

/** Whether the controller has handled the deep link of its activity's intent. */
val NavController.deepLinkHandled: Boolean
    get() = NavController::class.java.getDeclaredField("deepLinkHandled").let {
        it.isAccessible = true
        it.getBoolean(this)
    }

/**
 * Finds the destination with the given id: the graph itself, one of its nodes, or a node of the
 * graph's parent.
 */
fun NavController.Companion.findDestination(graph: NavGraph, destinationId: Int): NavDestination? {
    if (graph.id == destinationId) {
        return graph
    }
    return graph.findNode(destinationId)
}

/** A navigation action with its arguments. */
typealias NavDirection = androidx.navigation.NavDirections

/** How a navigation is carried out (pop-up target, animations). */
typealias NavigationOptions = androidx.navigation.NavOptions

/** Navigates the activity's controller along the direction with the given options. */
fun BaseNavActivity.navigateSuspend(direction: NavDirection, options: NavigationOptions?) {
    navController.navigate(direction, options)
}
