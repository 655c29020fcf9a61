/*
 * Attaches an entry point and a growing breadcrumb trail to a coroutine context, found there by
 * KEY and driven through dispatch.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ua.KeyProvider

internal class NavigationTrailContext(val entryPoint: String) : AbstractCoroutineContextElement(KEY) {
    val breadcrumbTrail = mutableListOf<String>()

    // The reduced selector picks the operation: 3 adds a breadcrumb, 4 returns the trail, 5 the entry point.
    fun dispatch(selector: Int, vararg objects: Any?): Serializable? {
        // A negative selector leaves a remainder of zero or below, so it returns null.
        return when (selector % (0x8ee9e2e1.toInt() xor KeyProvider.seed())) {
            3 -> {
                breadcrumbTrail.add(objects[0] as String)
                null
            }
            // Returns the live list, so later breadcrumbs show up in it.
            4 ->
                breadcrumbTrail as Serializable
            5 ->
                entryPoint as Serializable
            else ->
                null
        }
    }

    companion object KEY : CoroutineContext.Key<NavigationTrailContext>
}
