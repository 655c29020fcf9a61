package unnamed

import kotlinx.coroutines.withContext

/**
 * A use case taking parameters of type P, run on its dispatcher; what it answers depends on the
 * use case.
 */
abstract class ResultHolder2<P>(val dispatcher: ActionContext) {

    abstract suspend fun callSuspend(vararg params: P): Any?

    suspend fun callWithArgs(vararg params: P): Any? = withContext(dispatcher) { callSuspend(*params) }

    suspend operator fun invoke(vararg params: P): Any? = callWithArgs(*params)
}
