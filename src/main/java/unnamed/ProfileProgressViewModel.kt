package unnamed

import androidx.lifecycle.MutableLiveData
import au.com.jalreto.ui.home.mco.completeprofile.McoRegistrationEvent

/**
 * Where the user is in the Pay & Go registration.
 */
class ProfileProgressViewModel(
    private val userProfileRepo: UserProfileRepo,
    private val photoRepo: SelfiePhotoStore,
    private val mcoRepo: McoRepository
) : BaseViewModel2() {

    val progressState = MutableLiveData<McoRegistrationEvent>()

    /**
     * Publishes the first step not done yet: the verified mobile number, the selfie, then
     * biometrics (registered or skipped). After them only the payment methods are left.
     */
    fun updateProgress() {
        val profile = userProfileRepo.loadUserProfile()
        progressState.value = when {
            profile?.phoneVerified != true -> McoRegistrationEvent.MobileNumber
            profile.selfieVersionId == null && photoRepo.selfieUri() == null -> McoRegistrationEvent.Selfie
            !mcoRepo.isBiometricRegistered() && !mcoRepo.isBiometricSkipped() -> McoRegistrationEvent.Biometrics
            else -> McoRegistrationEvent.PaymentMethods
        }
    }
}
