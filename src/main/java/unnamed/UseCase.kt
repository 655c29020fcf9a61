package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case runs its [execute] on the dispatcher it was built with.
 */
abstract class UseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    abstract suspend fun execute(vararg params: P): R

    suspend operator fun invoke(vararg params: P): R = withContext(dispatcher) { execute(*params) }

    suspend fun callWithArgs(params: Array<P>): R = invoke(*params)
}
