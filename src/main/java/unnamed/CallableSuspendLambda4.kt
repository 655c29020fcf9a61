package unnamed

/**
 * Calls the callable directly on the calling coroutine; scope is not used.
 */
class CallableSuspendLambda4(val callable: ByteArrayCallable) : suspend (TaskScope) -> Any? {  override suspend fun invoke(scope: TaskScope): Any? = callable.call()  }
