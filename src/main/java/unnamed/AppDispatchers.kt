package unnamed

/**
 * Dispatchers as the start-up use cases name them.
 */
object AppDispatchers {
    @JvmField
    val background: ActionContext = CoroutineDispatchers.background

    @JvmField
    val io: ActionContext = CoroutineDispatchers.io

    @JvmStatic
    val main: ActionContext
        get() = CoroutineDispatchers.main
}

/**
 * The dispatcher of background use cases.
 */
@JvmField
val BackgroundDispatcher: ActionContext = CoroutineDispatchers.background
