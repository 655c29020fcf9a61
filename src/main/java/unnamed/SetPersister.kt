package unnamed

import kotlin.jvm.internal.Ref

class SetPersister(
    @JvmField val keys: Set<*>,
    @JvmField val repository: SecureStorage
) : suspend (f41) -> Unit {
    override suspend fun invoke(scope: f41) {
        // The set is kept in a mutable holder, so the collector can read and replace it across
        // emissions.
        val setRef = Ref.ObjectRef<Set<*>>().apply {
            element = keys
        }

        val flow: md2 = UpdateFlows.flow
        val collector = ApiStatsPersistLambda(setRef, scope, repository, null)
        val dispatcher = CollectTarget.instance
        flow.a(MultiStepSuspendFunction(7, dispatcher, collector))
    }
}
