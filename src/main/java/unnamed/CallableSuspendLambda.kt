package unnamed

// Suspend body that returns the result of the task's call().
internal suspend fun invokeCallableSuspend(callable: TaskCallable): Any? =
    callable.call()
