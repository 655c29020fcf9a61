package unnamed

import kotlinx.coroutines.withContext

/**
 * A use case taking parameters of type P and answering R, run on its dispatcher.
 */
abstract class SuspendUseCase<P, R>(private val dispatcher: ActionContext) {

    abstract suspend fun execute(vararg parameters: P): R

    suspend operator fun invoke(vararg parameters: P): R = withContext(dispatcher) { execute(*parameters) }
}
