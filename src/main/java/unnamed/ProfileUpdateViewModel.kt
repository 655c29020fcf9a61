package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ProfileUpdateViewModel(
    private val updateSmsAndEmailUseCase: UpdateCommPreferencesUseCase,
    val userProfileRepo: UserProfileRepo
) : BaseViewModel2() {
    val uiState = MutableStateFlow<ResultState>(ResultState.Idle)

    /**
     * The same state for the layout's switches and progress bars.
     */
    @JvmField
    val smsAndEmailUIState = LoadingVisibilityObservable(ResultState.Idle)
    val eventLiveData = SingleLiveEvent<List<UserNotificationSettingsResponse>>()
    /**
     * Both start enabled, so no event is posted during init.
     */
    val smsEnabledState = MutableStateFlow(true)
    val emailEnabledState = MutableStateFlow(true)
    init {
        viewModelScope.launch { uiState.collect { smsAndEmailUIState.value = it } }
        viewModelScope.launch {
            // Combine both Flows and collect the results
            combine(smsEnabledState, emailEnabledState) { smsEnabled, emailEnabled ->
                // Report both settings as off when both are disabled
                if (smsEnabled.not() && emailEnabled.not()) {
                    // This posts the email entry and then the SMS entry, both false. The
                    // StateFlows drop repeated equal values, so this fires on each entry into the
                    // both-off state.
                    eventLiveData.postValue(
                        UserNotificationSettingsResponse(
                            requestLocation = UserNotificationSettingsResponse.SETTING_COMM_EMAIL,
                            response = false
                        ).run {
                            mutableListOf(
                                this,
                                copy(
                                    requestLocation = UserNotificationSettingsResponse.SETTING_COMM_SMS
                                )
                            )
                        }
                    )
                }
            }.collect()
        }
    }

}
