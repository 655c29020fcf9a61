package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.domain.models.payment.SelfieOrigin
import kotlinx.coroutines.launch

class RegistrationViewModel(
    private val registrationUseCase: MCORegistrationUseCase,
    private val errorManager: ErrorManager,
    private val analytics: Analytics
) : BaseViewModel2() {

    /**
     * These are plain fields, separate from loadingLiveData and registeredState. Setting one does
     * not update the other.
     */
    var isLoading = false
    val emailLiveData = SingleLiveEvent<RegistrationResultFailure?>()
    val passwordLiveData = SingleLiveEvent<String?>()
    val resultLiveData = SingleLiveEvent<SelfieOrigin?>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    var isRegistered: Boolean = false
    val registeredState = MutableLiveData(false)

    /**
     * The action bar of the registration screens.
     */
    fun getActionBarState(): ActionBarState = ActionBarState.McoRegistrationState

    /**
     * Reports that the registration screen [screen] was viewed.
     */
    fun emitViewAnalytics(screen: String) = analytics.logViewEvent(AnalyticsEvent(screen))

    /**
     * What the registration has collected so far: the mobile number, with its +61 code.
     */
    class RegistrationRequest {
        var phone: String = ""
    }

    val stateRegistrationRequest = RegistrationRequest()

    // Set when the user leaves the selfie screen of the registration by going back.
    var isBackFromSelfie = false

    /**
     * Runs the registration check: a failure sends the user to sign in, otherwise registration
     * goes on to the landing screen.
     */
    fun checkRegistrationStep(isFirstLoad: Boolean) {
        viewModelScope.launch {
            loadingLiveData.value = true
            try {
                val failure = registrationUseCase(isFirstLoad)
                if (failure == null) {
                    resultLiveData.value = SelfieOrigin.MCO_REGISTRATION
                } else {
                    emailLiveData.value = failure
                }
            } catch (e: Exception) {
                errorManager.reportError(e)
            } finally {
                loadingLiveData.value = false
            }
        }
    }
}
