/*
 * When invoked as a suspending call with a scope, emits PrefetchSignal through the given
 * PrefetchEmitter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PrefetchPaymentMethodsLambda(private val client: PrefetchEmitter) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        client.emit(PrefetchSignal)
    }
}
