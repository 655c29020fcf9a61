package unnamed

/**
 * The coroutine builders in the positional form some view models call them by.
 */
typealias CoroutineLaunchers = CoroutineLauncher
