package unnamed

/**
 * Runs the given [action] in a new scope while holding the [mutex]'s lock.
 */
internal class WithLockCoroutine(
    private val mutex: MutexLock,
    private val action: Function2<Any?, Any?, Any?>
) {

    suspend operator fun invoke() {
        val lock = mutex as LockImpl
        // Locked outside the try, so unlock runs only once the lock is held.
        lock.lock()
        try {
            ScopeRunner.runInScope(ScopedActionLambda(action, null))
        } finally {
            lock.unlock(null)
        }
    }
}
