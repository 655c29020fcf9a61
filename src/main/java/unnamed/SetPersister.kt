/*
 * Coroutine body that wraps the keys in a mutable ref, builds a collector from that ref, the scope
 * and the repository, and subscribes it to UpdateFlows.flow through MultiStepSuspendFunction with
 * code 7.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SetPersister(
    @JvmField val keys: Set<*>,
    @JvmField val repository: SecureStorage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val setRef = Ref.ObjectRef<Set<*>>().apply {
            element = keys
        }

        val flow: md2 = UpdateFlows.flow
        val collector = ApiStatsPersistLambda(setRef, scope, repository, null)
        val dispatcher = CollectTarget.instance
        flow.a(MultiStepSuspendFunction(7, dispatcher, collector))
    }
}
