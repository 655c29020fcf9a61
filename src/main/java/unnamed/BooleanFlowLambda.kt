/*
 * Suspending action that emits the fixed array [false, false, true] through the parent view
 * model's use case.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BooleanFlowLambda(val parent: VelocityViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = this.parent.velocityApiUseCase
        val a = arrayOf(false, false, true)
        f.emit(a)
    }
}
