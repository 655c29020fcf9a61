/*
 * Narrows a coroutine context element to ActionContext, yielding null for any other element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object CoroutineElementCast : Function1<CoroutineContext.Element, ActionContext?> {
    override fun invoke(element: CoroutineContext.Element): ActionContext? {
        return (element as? ActionContext)
    }
}
