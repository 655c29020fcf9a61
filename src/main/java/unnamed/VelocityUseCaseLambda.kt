/*
 * Reads device info twice from the same use case. It takes contactId from the first result and
 * loyaltyId from the second, using an empty string when either is absent, and tracks both in an
 * EventLinkVelocity. If the auth service returns an id token, it publishes the token, posts the
 * empty velocity state and removes the two stored velocity preference keys.
 */
package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo

/**
 * Tracks the link-velocity event and, when an id token is available, resets the stored velocity state
 */
class VelocityUseCaseLambda(
    private val viewModel: VelocityTermsViewModel
) {
    suspend fun run() {
        val sseId: Analytics = viewModel.analytics
        val deviceInfoResult = viewModel.deviceInfoUseCase.callWithArgs(arrayOf<Unit>()) as UserDeviceInfo?
        val deviceInfoValue: String = deviceInfoResult?.let {
            return@let it.contactId
        } ?: ""

        val loyaltyResult = viewModel.deviceInfoUseCase.callWithArgs(arrayOf<Unit>()) as UserDeviceInfo?
        val loyaltyIdField: String = loyaltyResult?.let {
            return@let it.loyaltyId
        } ?: ""

        sseId.track(EventLinkVelocity(deviceInfoValue, loyaltyIdField))

        val sseIdValue: String? = viewModel.msalAuthService.getIdToken()
        if (sseIdValue != null) {
            viewModel.linkTokenLiveData.value = sseIdValue
            val emptyState = VelocityStateHolder.emptyState
            val velocityData = viewModel.velocityData
            velocityData.velocityState.postValue(emptyState)
            val repository = velocityData.velocityRepo.prefs as AppPreferences
            repository.removeValue("velocity_response_json")
            repository.removeValue("velocity_last_updated_time_in_millis")
        }
    }
}
