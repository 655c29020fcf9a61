package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
