/*
 * A suspending action that ignores its parameters, starts a normal-mode remote config load with a
 * timeout, and returns Unit.
 */
package unnamed

class RemoteConfigLoadAction(
    val remoteConfigLoadUseCase: ConfigFetcher
) : ArgumentHolder(UseCaseContext.DEFAULT) {
    override suspend fun callSuspend(params: Array<Any?>): Any? {
        remoteConfigLoadUseCase.launchWithTimeout(LoadMode.NORMAL)
        return Unit
    }
}
