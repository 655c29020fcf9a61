package unnamed

/**
 * Holds only the controller; each invoke builds a fresh ScopedLaunchLambda.
 */
class ScopeLaunchLambda(
    private val host: PaymentFlowController
) {

    // Runs the scoped work on the controller's own coroutine context.
    suspend fun invoke(scope: LaunchScope) {
        CoroutineLauncher.withContext(
            ViewModelScopes.viewModelScope(host).coroutineContext,
            ScopedLaunchLambda(host, scope, null)
        )
    }
}
