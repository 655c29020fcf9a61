/*
 * Maps a coroutine context element to itself as CastTargetElement, or to null when it is another
 * type.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CastToElementLambda : Function1<CoroutineContext.Element, CastTargetElement?> {

    override fun invoke(element: CoroutineContext.Element): CastTargetElement? {
        return element as? CastTargetElement
    }

    companion object {
        val instance = CastToElementLambda()
    }
}
