package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case with one result, built by [buildUseCase] on the given dispatcher.
 */
abstract class BaseSingleUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    abstract suspend fun buildUseCase(vararg params: P): R

    suspend operator fun invoke(vararg params: P): R = withContext(dispatcher) { buildUseCase(*params) }
}
