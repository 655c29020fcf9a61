/*
 * A fold step that ignores each context element and returns the accumulated state unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object KeepFirstOperation : Function2<ContextFoldState, CoroutineContext.Element, ContextFoldState> {
    override fun invoke(overall: ContextFoldState, element: CoroutineContext.Element): ContextFoldState {
        return overall
    }
}
