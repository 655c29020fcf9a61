/*
 * Carries the suspended state of CacheRepository.load for one repository, with fields for source,
 * options, cache state and callback. invokeSuspend stores the resumed result, sets label's top bit
 * and calls load again with this continuation and a null action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    val repository: CacheRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public var result: Any? = null
    public var label: Int = 0

    public var source: CacheRepository? = null
    public var options: SuspendAction? = null
    public var cacheState: CacheState? = null
    public var callback: CoroutineJob? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        return CacheRepository.load(this.repository, null as SuspendAction?, this)
    }
}
