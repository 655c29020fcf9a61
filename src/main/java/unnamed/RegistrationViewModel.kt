package unnamed

import androidx.lifecycle.MutableLiveData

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
    val emailLiveData = SingleLiveEvent<String?>()
    val passwordLiveData = SingleLiveEvent<String?>()
    val resultLiveData = SingleLiveEvent<ResultWrapper?>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    var isRegistered: Boolean = false
    val registeredState = MutableLiveData(false)
}
