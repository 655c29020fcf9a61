/*
 * Persists a set of API statistics as a two-argument coroutine lambda. Every entry point passes a
 * fixed selector into dispatch. dispatch then either builds a copy bound to a new continuation,
 * creates and runs that copy, or performs the resume step that writes the set. The resume step
 * stores the set encrypted only when it differs from previousStats. That reference is shared by
 * every copy, so a repeated identical set is written once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import guard.DispatchGuard
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

public class ApiStatsPersistLambda(
        public val previousStats: Ref.ObjectRef<Set<*>?>,
        public val recorder: ApiStatsRecorder,
        public val store: SharedStorage,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the set to persist. dispatch puts it on each new copy, and the resume step reads it
     * back as a Set.
     */
    public var stats: Any? = null

    // All entry points share this dispatcher; the branch comes from a runtime-computed modulus.
    public fun dispatch(selector: Int, vararg args: Any?): Any? {
        val branch = selector % (DispatchGuard.key() xor 0x8ee9e2e1.toInt())
        val store = this.store
        val previousStats = this.previousStats
        val result: Any?
        if (branch != 2) {
            if (branch != 3) {
                if (branch != 4) {
                    if (branch != 5) {
                        return null
                    }
                    (args[0] as Result<Any?>).getOrThrow()
                    val set = this.stats as Set<*>
                    // The check uses set equality, so an unchanged set skips the write.
                    if (set != previousStats.element) {
                        try {
                            store.storeEncrypted(
                                    ColorBoxColor.COLORBOX_GREY,
                                    "apiStats2",
                                    set.joinToString("\n")
                            )
                            // This is updated only after the write succeeds, so a failed write is
                            // tried again the next time the same set arrives.
                            previousStats.element = set
                        } catch (e: Throwable) {
                            // The error is logged and not rethrown, so the lambda still completes
                            // with Unit.
                            Logger.logArgs("ApiStats could not be persisted", e)
                        }
                    }
                    result = Unit
                } else {
                    result = (create(args[0] as Set<*>, args[1] as Continuation<*>) as ApiStatsPersistLambda)
                        .invokeSuspend(Result.success(Unit))
                }
            } else {
                result = dispatch(19444, args[0] as Set<*>, args[1] as Continuation<*>)
            }
        } else {
            // The copy shares previousStats and store with this instance, so the record of the
            // last written set carries across copies.
            val lambda = ApiStatsPersistLambda(previousStats, this.recorder, store, args[1] as Continuation<Any?>)
            lambda.stats = args[0]
            result = lambda
        }
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(77762, value, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return dispatch(103683, p1, p2)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(10805, result)
    }
}
