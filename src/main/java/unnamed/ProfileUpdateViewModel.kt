package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.data.models.users.SvUserProfile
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

    /**
     * Shows the stored SMS consent (an unknown consent shows as off); its switch is enabled again.
     */
    fun fetchSmsPreferenceState(userProfile: SvUserProfile) {
        smsEnabledState.value = userProfile.textConsent == true
        uiState.value = uiState.value.copy(smsActivated = smsEnabledState.value, smsLoading = false)
    }

    fun fetchEmailPreferenceState(userProfile: SvUserProfile) {
        emailEnabledState.value = userProfile.bulkEmailConsent == true
        uiState.value = uiState.value.copy(emailActivated = emailEnabledState.value, emailLoading = false)
    }

    /**
     * Saves the new SMS consent together with the email consent as shown; the SMS switch is
     * disabled while it saves.
     */
    fun selectSmsProfileDetails(enabled: Boolean) {
        smsEnabledState.value = enabled
        uiState.value = uiState.value.copy(smsActivated = enabled, smsLoading = true)
        savePreferences()
    }

    fun selectEmailProfileDetails(enabled: Boolean) {
        emailEnabledState.value = enabled
        uiState.value = uiState.value.copy(emailActivated = enabled, emailLoading = true)
        savePreferences()
    }

    /**
     * The switches then show the stored profile: the server's after a save, the old one after a
     * failed save.
     */
    private fun savePreferences() {
        viewModelScope.launch {
            runCatching {
                updateSmsAndEmailUseCase.updateCommPreferences(emailEnabledState.value, smsEnabledState.value)
            }
            userProfileRepo.loadUserProfile()?.let {
                fetchSmsPreferenceState(it)
                fetchEmailPreferenceState(it)
            }
        }
    }
}
