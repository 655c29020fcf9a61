package unnamed

import au.com.jalreto.domain.models.authentication.CurrentAuthenticationStatus
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.authentication.UserAuthenticationMechanism
import kotlinx.coroutines.launch
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll

/**
 * ViewModel to perform authentication operations and publish their results
 */
class AuthViewModel(
    internal val registerPublicKeyUseCase: CreateMcoKeyUseCase,
    val biometricAuth: AuthTokenUseCase,
    val idTokenUseCase: JwtIdTokenParser,
    val msalAuthService: MsalAuthService,
    private val reAuthHandler: PendingRequestHolder,
    private val signOutUseCase: AppStartupTask,
) : BaseViewModel(), AuthResultCallback {
    // results that can be observed
    private val mutableResults = MutableLiveData<ResultWrapper2>()
    val results: LiveData<ResultWrapper2> = mutableResults

    /**
     * The outcome of sending and checking a mobile number's code: the last result published (an
     * empty one before any).
     */
    val sendCodeResult: ResultWrapper2
        get() = results.value ?: EmptyResult()

    // Cached data
    var pendingAppLinkAction: String = ""

    // results of the authentication verification
    val tokenResults = MutableLiveData<UserAuthenticationMechanism>()

    /**
     * The action is handed out once and then cleared. An empty string means there is none.
     */
    fun consumePendingAppLinkAction(): String {
        val action = pendingAppLinkAction
        if(action.isNotEmpty()) pendingAppLinkAction = ""
        return action
    }

    fun resetState() {
        mutableResults.value = LoadingResult<Any>()
    }

    val busyFlag = lazy { AtomicBoolean(false) }

    val isBusy: AtomicBoolean
        get() = busyFlag.value

    fun postResult(result: ResultWrapper2) {
        mutableResults.value = result
    }

    fun setResult(result: ResultWrapper2) = postResult(result)

    /** Hands [result] to the observers from any thread. */
    fun publishResult(result: ResultWrapper2) {
        mutableResults.postValue(result)
    }

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Signs the user out through the sign-out use case (the stored session cleared and the server
     * logout sent with the user's token, on the app scope), then, once that work has ended, every
     * MSAL account on this device, and starts the activity afresh so the app opens at its start
     * screen. isForced marks a sign-out the app decided on, such as after the account was deleted.
     */
    suspend fun logoutSuspending(activity: FragmentActivity, isForced: Boolean = false) {
        mutableIsLoading.value = true
        try {
            signOutUseCase.signOut()
            AppScope.coroutineContext.job.children.toList().joinAll()
            withContext(Dispatchers.IO) {
                val app = msalAuthService.b2CApp
                app.accounts.forEach { app.removeAccount(it) }
            }
        } finally {
            mutableIsLoading.value = false
        }
        activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    val authStatus = MutableLiveData<CurrentAuthenticationStatus>()

    /**
     * Registers this device's biometric key for the user (once; nothing is redone when it is
     * registered already) and publishes the outcome to results.
     */
    suspend fun registerPublicKey() {
        publishResult(registerPublicKeyUseCase.createMcoKey())
    }

    /**
     * The "enable biometrics" button: registers the biometric key; isLoading is true meanwhile.
     */
    fun enableBiometricsBypass() {
        viewModelScope.launch {
            mutableIsLoading.value = true
            try {
                registerPublicKey()
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    private val reAuthEvents = reAuthHandler.reAuthEvents

    override fun onAuthResult(authResult: ResultWrapper2) {
        // The guard is cleared before the token is forwarded, so a second result for the same
        // event is dropped.
        if(!(resumeGuard.value.get())) return
        resumeGuard.value.set(false)

        try {
            // A failure with no throwable is still reported, using a generic Exception.
            if (authResult is SuccessResult<*>) reAuthHandler.onReceiveToken(authResult.data.toString())
            else reAuthHandler.onReceiveAuthError((authResult as? ErrorResult<*>)?.exception ?: Exception())
        } catch (ex: Exception) {
            // failures while resuming the pending request are ignored
        }
    }

    val resumeGuard = lazy { AtomicBoolean(false) }

    /**
     * This block must stay below resumeGuard and reAuthEvents, because they are initialized in
     * declaration order before it runs.
     */
    init {
        viewModelScope.launch {
            reAuthEvents.collect {
                // Only a re-auth event arms the guard, so results arriving without a pending
                // request are ignored.
                resumeGuard.value.set(true)
                resetState()
            }
        }
    }

    /**
     * Stores [appLinkAction] so it can be performed after authentication and starts the verification
     */
    fun onAppLinkReceived(appLinkAction: String) {
        // The action is stored before verification starts, so it is available once the result
        // comes back.
        pendingAppLinkAction = appLinkAction
        postResult(SuccessResult<Any>())
        viewModelScope.launch(AppDispatchers.background) {
            verifyAuthentication(null)
        }
    }

    /**
     * Resolves the authentication status for [aadToken], or for the token from [msalAuthService] when none is
     * passed in, and publishes the result to [tokenResults]
     */
    suspend fun verifyAuthentication(aadToken: String?) {
        // With no token passed in, the id token from MSAL is used.
        val token = aadToken ?: msalAuthService.getIdToken().toString()
        val status = CurrentAuthenticationStatus(false, token)
        authStatus.postValue(status)
        // The busy state is read once, at the moment verification resolves.
        val busy = isBusy.get()
        tokenResults.postValue(biometricAuth(status, busy))
    }
}
