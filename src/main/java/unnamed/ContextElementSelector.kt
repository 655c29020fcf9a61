package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Fold step that keeps the first ContextElement found; later elements never replace it.
 */
object ContextElementSelector : Function2<ContextElement<Any?>?, CoroutineContext.Element, ContextElement<Any?>?> {
    override fun invoke(found: ContextElement<Any?>?, element: CoroutineContext.Element): ContextElement<Any?>? {
        @Suppress("UNCHECKED_CAST")
        return found ?: if (element is ContextElement<*>) {
            element as ContextElement<Any?>
        } else {
            null
        }
    }
}
