package unnamed

import au.com.jalreto.domain.models.mco.McoEnrollStatus

class McoEnrollmentViewModel2(
    private val featureUseCase: FeatureUseCase,
    private val mcoEnrollStatusUseCase: McoEnrollStatusUseCase,
    private val getUserRegistrationStatusUseCase: HasVerifiedSelfieUseCase,
    private val markMcoEnrolledUseCase: MarkMcoEnrolledUseCase,
    private val errorManager: ErrorManager
): BaseViewModel2() {


    val loadingState = LoadingVisibilityObservable(false)
    val openEnrollmentEvent = SingleLiveEvent<Void>()
    val proceedEvent = SingleLiveEvent<Void?>()
    val errorEvent = SingleLiveEvent<Error>()
    val finishEvent = SingleLiveEvent<Void?>()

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
