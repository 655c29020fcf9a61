package unnamed

import kotlinx.coroutines.withContext

/**
 * A use case taking requests of type P and answering R, run on the context's default dispatcher.
 */
abstract class QuickTourGateway<P, R>(private val context: UseCaseContext) {

    abstract suspend fun execute(vararg params: P): R

    suspend operator fun invoke(vararg params: P): R = withContext(context.DEFAULT) { execute(*params) }
}
