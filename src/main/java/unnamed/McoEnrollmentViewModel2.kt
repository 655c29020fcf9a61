package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.mco.McoEnrollStatus
import kotlinx.coroutines.launch

class McoEnrollmentViewModel2(
    private val featureUseCase: FeatureUseCase,
    private val mcoEnrollStatusUseCase: McoEnrollStatusUseCase,
    private val getUserRegistrationStatusUseCase: HasVerifiedSelfieUseCase,
    private val markMcoEnrolledUseCase: MarkMcoEnrolledUseCase,
    private val errorManager: ErrorManager
): BaseViewModel2() {


    @JvmField
    val loadingState = LoadingVisibilityObservable(false)
    val openEnrollmentEvent = SingleLiveEvent<Void>()
    val proceedEvent = SingleLiveEvent<Void?>()
    val errorEvent = SingleLiveEvent<Error>()
    val finishEvent = SingleLiveEvent<Void?>()

    // Events the feature router navigates by.
    val closeEvent = SingleLiveEvent<Unit>()
    val eligibilityCheckEvent = SingleLiveEvent<Unit>()
    val motorClubOptionsEvent = SingleLiveEvent<Unit>()
    val motorClubOptionEvent = SingleLiveEvent<MotorClubOption>()

    /**
     * Enrols the user when the registration allows it, then routes: enrolled users go to the
     * options, the others to the eligibility check. A failure is reported and closes the router.
     */
    fun mcoEnrollCheck() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                checkAndEnroll()
                if (mcoEnrollStatusUseCase() == McoEnrollStatus.ENROLLED) {
                    motorClubOptionsEvent.value = Unit
                } else {
                    eligibilityCheckEvent.value = Unit
                }
            } catch (e: Exception) {
                errorManager.reportError(e)
                closeEvent.value = Unit
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * Marks the user as MCO enrolled when not enrolled yet and the registration status check passes.
     */
    suspend fun checkAndEnroll() {
        // Any status other than NOT_ENROLLED stops here before the registration check runs.
        if (mcoEnrollStatusUseCase() != McoEnrollStatus.NOT_ENROLLED) {
            return
        }
        // Enrollment is marked only when this returns true. Otherwise nothing changes.
        if (getUserRegistrationStatusUseCase()) {
            markMcoEnrolledUseCase()
        }
    }

}
