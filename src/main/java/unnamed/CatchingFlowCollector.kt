package unnamed

import kotlinx.coroutines.flow.Flow

class CatchingFlowCollector<T : Any>(
    @JvmField val upstream: Flow<T>,
    @JvmField val catchHandler: SuspendAction2<in T, Throwable>
) : Flow<T> {

    override suspend fun collect(destination: SuspendAction<T>) {
        // A failure of the upstream is handed to the handler instead of being rethrown.
        val cause = upstream.collectCatching(destination)
        if (cause != null) {
            // The handler receives the same destination, so it can still emit values after the
            // failure.
            catchHandler(destination, cause)
        }
    }
}
