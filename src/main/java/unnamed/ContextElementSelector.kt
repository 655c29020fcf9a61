/*
 * Selection step for a fold over coroutine context elements. Once an element has been found it is
 * kept, so a left-to-right pass keeps the first ThreadContextElement and ignores all later ones.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ContextElementSelector : Function2<ThreadContextElement<Any?>?, CoroutineContext.Element, ThreadContextElement<Any?>?> {
    override fun invoke(found: ThreadContextElement<Any?>?, element: CoroutineContext.Element): ThreadContextElement<Any?>? {
        @Suppress("UNCHECKED_CAST")
        return found ?: if (element is ThreadContextElement<*>) {
            element as ThreadContextElement<Any?>
        } else {
            null
        }
    }
}
