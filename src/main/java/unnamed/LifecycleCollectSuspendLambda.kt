package unnamed

/**
 * Creates an observer for the scope, runs the registration on the immediate main context and
 * then hands the scope to the cleanup callback.
 */
internal class LifecycleCollectSuspendLambda(
    private val lifecycle: androidx.lifecycle.b
) {
    suspend operator fun invoke(executionContext: ConfigScope) {
        val receiver = executionContext
        val observer = ResultObserver(receiver, 1)
        val config = (MainDispatcherHolder.dispatcher as DispatcherContext).immediate
        val negationDelegate = SubmitLambda(lifecycle, observer, null)
        // withContext suspends until registration finishes, so repeatOnLifecycle starts only
        // afterwards; both use the same observer.
        CoroutineLauncher.withContext(config, negationDelegate)
        LaunchBuilder.repeatOnLifecycle(receiver, DispatchLambda2(1, lifecycle, observer))
    }
}
