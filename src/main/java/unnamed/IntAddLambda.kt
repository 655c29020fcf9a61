/*
 * Fold step that adds one per context element, so folding from 0 gives the element count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object IntAddLambda : (Int, CoroutineContext.Element) -> Int {

    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        return count + 1
    }
}
