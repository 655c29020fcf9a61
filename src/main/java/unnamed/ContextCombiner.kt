package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ContextCombiner(arity: Int) : Lambda<CoroutineContext>(arity),
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    /**
     * If context already holds an element with the same key, plus replaces it with element.
     */
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return context.plus(element)
    }
}
