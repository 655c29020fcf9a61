package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Velocity service of the app: the states of its requests, for the screens showing them.
 */
class ServiceOwner {
    // The service itself, under the name callers reach it by.
    val service: ServiceOwner
        get() = this

    val velocityState = MutableSharedFlow<ResultWrapper<*>>(replay = 1)

    /**
     * Asks for the Velocity terms page at [url]; it is published as the next state.
     */
    fun invokeTncVelocityCpo(url: String, isFromPusher: Boolean) {
        velocityState.tryEmit(SuccessResult(url))
    }
}
