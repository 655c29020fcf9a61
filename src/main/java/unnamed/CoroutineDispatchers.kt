package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * The app's dispatchers under the names its classes read them by: background work on the
 * default pool, blocking I/O on the IO pool, UI work on the main thread.
 */
object CoroutineDispatchers {
    @JvmField
    val background: ActionContext = Dispatchers.Default

    @JvmField
    val DEFAULT: ActionContext = Dispatchers.Default

    @JvmField
    val default: ActionContext = Dispatchers.Default

    @JvmField
    val dispatcher: ActionContext = Dispatchers.Default

    @JvmField
    val defaultDispatcher: ActionContext = Dispatchers.Default

    @JvmField
    val flowDispatcher: ActionContext = Dispatchers.Default

    @JvmField
    val launchDispatcher: ActionContext = Dispatchers.Default

    @JvmField
    val IO: ActionContext = Dispatchers.IO

    @JvmField
    val io: ActionContext = Dispatchers.IO

    val main: ActionContext
        get() = Dispatchers.Main

    @get:JvmName("getMainUpper")
    val MAIN: ActionContext
        get() = Dispatchers.Main

    @get:JvmName("getMainDispatcher")
    val Main: ActionContext
        get() = Dispatchers.Main
}
