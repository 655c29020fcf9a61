package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.mco.McoEnrollStatus
import kotlinx.coroutines.launch

class McoEnrollmentViewModel2(
    val featureUseCase: FeatureUseCase,
    val mcoEnrollStatusUseCase: McoEnrollStatusUseCase,
    private val getUserRegistrationStatusUseCase: HasVerifiedSelfieUseCase,
    private val markMcoEnrolledUseCase: MarkMcoEnrolledUseCase,
    val errorManager: ErrorManager
): BaseViewModel2() {


    @JvmField
    val loadingState = LoadingVisibilityObservable(false)
    val openEnrollmentEvent = SingleLiveEvent<Unit>()
    val proceedEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()

    // Events the feature router navigates by.
    val closeEvent = SingleLiveEvent<Unit>()
    val eligibilityCheckEvent = SingleLiveEvent<Unit>()
    val motorClubOptionsEvent = SingleLiveEvent<Unit>()
    val motorClubOptionEvent = SingleLiveEvent<MotorClubOption>()

    /**
     * Runs the enrolment check (runEnrollCheck); the event it fires tells the router where to go.
     */
    fun mcoEnrollCheck() {
        viewModelScope.launch { runEnrollCheck() }
    }

    fun isEnabled(flag: FeatureFlag): Boolean = featureUseCase.isEnabled(flag)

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
