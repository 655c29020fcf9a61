package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ContextCombiner(arity: Int) : Lambda<CoroutineContext>(arity),
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    /**
     * If p1 already holds an element with p2's key, plus replaces it with p2.
     */
    override fun invoke(p1: CoroutineContext, p2: CoroutineContext.Element): CoroutineContext {
        return p1.plus(p2)
    }
}
