/*
 * Clears cached loyalty state when an ID token is available, then tracks a contact event built
 * from the current device info.
 */
package unnamed

import au.com.jalreto.domain.models.device.UserDeviceInfo

class ContactEventLambda(private val owner: VelocityTermsViewModel) : suspend (Any?) -> Any {
    public override suspend operator fun invoke(scope: Any?): Any {
        val idToken = owner.msalAuthService.getIdToken()
        // Only with a token are the state reset and both stored preference entries removed;
        // tracking below runs either way.
        if (idToken != null) {
            owner.delinkTokenLiveData.value = idToken
            val emptyState = VelocityStateHolder.emptyState
            val velocityData = owner.velocityData
            velocityData.velocityState.postValue(emptyState)
            val sharedPrefs = velocityData.velocityRepo.prefs
            sharedPrefs.removeValue("velocity_response_json")
            sharedPrefs.removeValue("velocity_last_updated_time_in_millis")
        }
        // A null device-info result or null ID becomes an empty string in the event.
        owner.analytics.track(ContactLoyaltyEvent((owner.deviceInfoUseCase.callWithArgs(emptyArray<Unit>()) as UserDeviceInfo?)?.contactId ?: "", (owner.deviceInfoUseCase.callWithArgs(emptyArray<Unit>()) as UserDeviceInfo?)?.loyaltyId ?: ""))
        return Unit
    }
}
