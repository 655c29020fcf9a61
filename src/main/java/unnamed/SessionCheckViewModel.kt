package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.jalreto.enums.BehaviourType
import au.com.jalreto.enums.CtaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionCheckViewModel(
    val signOutUseCase: AppStartupTask,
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
    val loading: LoadingVisibilityObservable<Boolean> = loadingState

    /** Indicates whether the MSAL service returns an access token */
    suspend fun hasActiveAccount(): Boolean {
        return msalAuthService.getAccessToken() != null
    }
    var sessionChecked = false

    val shouldRecreate = MutableLiveData(false)
    val shouldFinish = MutableLiveData(false)

    /**
     * Asks the health endpoint again; once the service answers, the app is recreated to start over.
     */
    fun recheckSession() {
        viewModelScope.launch {
            try {
                healthCheckUseCase.callApi()
                shouldRecreate.value = true
            } catch (e: Exception) {
                // still unavailable: the error screen stays
            }
        }
    }

    fun sendCtaAction(action: CtaAction) = ctaActionMessageQueue.send(action)

    /**
     * A behaviour asking for a health check when the app comes back marks the session to be
     * rechecked on resume.
     */
    fun shouldRecheckHealth(behaviour: BehaviourType): Boolean {
        val recheck = behaviour == BehaviourType.recheckHealthOnForeground
        if (recheck) sessionChecked = true
        return recheck
    }

    fun signOut() {
        viewModelScope.launch { signOutUseCase.signOut() }
    }

}

private fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

/**
 * Whether the server config was loaded in this process.
 */
private object svConfig {
    @Volatile
    var isLoaded = false
}

/**
 * Loads the server config and waits for it; once it has loaded it is not reloaded.
 */
private suspend fun SvConfigTimeoutHandler.loadConfiguration() {
    launchWithTimeout().deferred.await()
    svConfig.isLoaded = true
}
