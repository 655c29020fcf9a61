/*
 * Runs app startup on the io dispatcher: it starts the remote config load with a timeout, waits
 * for its result, and passes that result to image cache cleanup and then to image utility setup.
 */
package unnamed

class AppStartupUseCase(
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    val imageUtilSetupUseCase: ImageUtilSetupUseCase,
    val imageCacheCleanerUseCase: ClearImageCacheUseCase
) : BaseUseCase<Unit, Unit>(AppDispatchers.io) {

    override suspend fun execute(vararg params: Unit) {
        return runSetup()
    }

    suspend fun runSetup() {
        val rc = remoteConfigLoadUseCase.launchWithTimeout()
        val await = rc.deferred.await() as ResultWrapper
        imageCacheCleanerUseCase.invoke(await)
        imageUtilSetupUseCase.invoke(await)
    }
}
