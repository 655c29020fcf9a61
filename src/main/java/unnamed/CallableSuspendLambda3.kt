package unnamed

class CallableSuspendLambda3(private val callable: ByteArrayCallable) {
    suspend operator fun invoke(): Any? {
        // Runs call() in the current coroutine context without switching dispatcher.
        return callable.call()
    }
}
