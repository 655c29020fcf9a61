package unnamed

import kotlinx.coroutines.withContext

/**
 * A use case: execute does the work, invoke runs it on the use case's dispatcher.
 */
abstract class BaseUseCase<in P, out R>(@JvmField val dispatcher: ActionContext) {

    abstract suspend fun execute(vararg params: P): R

    suspend operator fun invoke(vararg params: P): R = withContext(dispatcher) { execute(*params) }
}

typealias CoroutineAction<P, R> = BaseUseCase<P, R>
