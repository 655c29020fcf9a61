package unnamed

class SessionCheckViewModel(
    private val signOutUseCase: AppStartupTask,
    private val healthCheckUseCase: ApiCallUseCase,
    private val ctaActionMessageQueue: ActionState,
    private val userDeviceInfoUseCase: DeviceInfoProvider,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val msalAuthService: MsalAuthManager,
) : BaseViewModel2() {
    /**
     * Runs at construction. The remote config is fetched only when it is not already loaded, so it
     * is not reloaded.
     */
    private val initJob = launchTask {
        if (!svConfig.isLoaded)
            remoteConfigLoadUseCase.loadConfiguration()
    }

    private val loadingState = LoadingVisibilityObservable(false)

    /**
     * This is the same instance as loadingState, exposed under the public name.
     */
    val loading: LoadingVisibilityObservable = loadingState

    /** Indicates whether the MSAL service returns an access token */
    suspend fun hasActiveAccount(): Boolean {
        return msalAuthService.getAccessToken() != null
    }
    private var sessionChecked = false

}
