/*
 * Startup sequence run on the background dispatcher. It throws RootException on a rooted device,
 * then launches a delayed refresh that runs the attestation use case and calls the log upload
 * scheduler. It returns the result of loading remote config in short mode.
 */
package unnamed

import au.com.jalreto.exceptions.RootException

/*
   Aggregated app startup checks
 */
class StartupSecurityCheck(
    val rootDetector: RootDetector,
    val performAttestationUseCase: ConfigSyncAction,
    val periodicLogUploadUseCase: LogUploadScheduler,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
) : ArgumentHolder(CoroutineDispatchers.background) {

    override suspend fun callSuspend(args: Array<Any?>) = runChecks()

    suspend fun runChecks(): Any? {
        if (RootChecks.isDeviceRooted()) { throw RootException() }

        CoroutineLauncher.launch(
            scope = BackgroundScope.instance,
            context = null,
            block = DelayedRefreshJob(this)::refresh,
            start = 3
        )
        periodicLogUploadUseCase.execute()

        return remoteConfigLoadUseCase.launchWithTimeout(mode = LoadMode.SHORT)
    }

    /**
     * The delayed refresh: runs the attestation use case.
     */
    suspend fun refresh(force: Boolean) {
        performAttestationUseCase()
    }
}
