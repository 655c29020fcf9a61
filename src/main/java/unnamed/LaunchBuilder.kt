package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

/**
 * Starts producing blocks in a scope, as the offers refresh starts its load.
 */
internal object LaunchBuilder {
    /**
     * Runs the offers load in [scope] and returns the channel its results arrive on. With bit 1 of
     * [flags] set, [context] is not used (the scope's own context applies).
     */
    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, block: OfferRefreshLambda, flags: Int): ReceiveChannel<Any?> {
        val ctx = if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.produce(ctx) { block(this) }
    }
}
