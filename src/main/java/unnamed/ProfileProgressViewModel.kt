package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.ui.home.mco.completeprofile.McoRegistrationEvent
import kotlinx.coroutines.launch

/**
 * Where the user is in the Pay & Go registration.
 */
class ProfileProgressViewModel(
    private val userProfileRepo: UserProfileRepo,
    private val photoRepo: SelfiePhotoStore,
    private val mcoRepo: McoRepository
) : BaseViewModel2() {

    // An event: a screen whose view comes back gets only what is published after.
    val progressState = SingleLiveEvent<McoRegistrationEvent>()

    /**
     * Publishes the first step not done yet: the verified mobile number, the selfie, then
     * biometrics (registered or skipped). After them only the payment methods are left. A stored
     * profile that a flow has changed (marked stale, as the mobile number's verification does) is
     * fetched again first.
     */
    fun updateProgress() {
        val stored = userProfileRepo.loadUserProfile()
        if (stored?.isStale != true) return publish(stored)
        viewModelScope.launch {
            publish(try { userProfileRepo.fetchUserProfile() } catch (e: Exception) { stored })
        }
    }

    private fun publish(profile: SvUserProfile?) {
        progressState.value = when {
            profile?.phoneVerified != true -> McoRegistrationEvent.MobileNumber
            profile.selfieVersionId == null && photoRepo.selfieUri() == null -> McoRegistrationEvent.Selfie
            !mcoRepo.isBiometricRegistered() && !mcoRepo.isBiometricSkipped() -> McoRegistrationEvent.Biometrics
            else -> McoRegistrationEvent.PaymentMethods
        }
    }
}
