package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loading and error are event streams. Signed-in, busy and message start as false, false and
 * empty.
 */
class AuthViewModel2(
    @JvmField val resourceProvider: ResourceTextHolder,
    @JvmField val msalAuthService: MsalAuthManager
) : BaseViewModel2() {

    @JvmField
    val loadingState = SingleLiveEvent<Boolean>()
    @JvmField
    val errorState = SingleLiveEvent<String>()

    @JvmField
    val signedInState = LoadingVisibilityObservable(false)
    @JvmField
    val busyState = LoadingVisibilityObservable(false)
    @JvmField
    val messageState = LoadingVisibilityObservable("")

    // Set while the screen is the mobile number step of the Pay & Go registration.
    private var onboarding = false

    fun setIsOnboarding(isOnboarding: Boolean) {
        onboarding = isOnboarding
    }

    fun isOnboarding(): Boolean = onboarding

    fun setLoadingState(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * The user's id token (empty without one), for the MSAL "verify-mobile-number" flow that sends
     * the code and checks it.
     */
    @JvmField
    val verifyMobileNumberEvent = SingleLiveEvent<String>()

    /**
     * Sends the code to the entered number: the screen starts the MSAL flow with the user's id
     * token.
     */
    fun sendCode() = viewModelScope.launch {
        val idToken = msalAuthService.getIdToken()
        setLoadingState(false)
        verifyMobileNumberEvent.value = idToken.orEmpty()
    }

    /**
     * The entered number, checked as the field's watcher checks it (busyState: nine digits
     * starting with 4 or 5); a failure otherwise.
     */
    fun validateOnboardingMobileNumber(): Result<Unit> =
        if (busyState.value == true) Result.success(Unit) else Result.failure(IllegalArgumentException("invalid mobile number"))

}
