package unnamed

/**
 * The outcomes of a Velocity enrolment and of a consent change.
 */
sealed class VelocityEnrollUIState {
    data class EnrollSuccessState(val enrollResponse: EnrollResponse) : VelocityEnrollUIState()

    data class ConsentSuccessState(val togglePublisherResponse: TogglePublisherEventResponse) : VelocityEnrollUIState()
}
