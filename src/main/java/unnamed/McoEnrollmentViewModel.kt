package unnamed

class McoEnrollmentViewModel(
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val getUserRegistrationStatusUseCase: HasVerifiedSelfieUseCase,
    private val markMcoEnrolledUseCase: MarkMcoEnrolledUseCase
) : BaseViewModel2() {
    private var loaded: Boolean = false

    /**
     * Starts at 8, View.GONE, so the view stays hidden until set.
     */
    val viewVisibility = ObservableValue(8)
    val enrollmentState = SingleLiveEvent<UseCaseLiveDataResponse<Unit>>()

    val enrollmentEvents = SingleLiveEvent<McoEnrollmentEvents>()
    /**
     * Exposes the same instance as enrollmentEvents, not a copy.
     */
    val events: SingleLiveEvent<McoEnrollmentEvents> = enrollmentEvents
}
