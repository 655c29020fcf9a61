package unnamed

import java.util.concurrent.Callable

// Suspend body that returns the result of the task's call().
internal suspend fun invokeCallableSuspend(callable: Callable<*>): Any? =
    callable.call()
