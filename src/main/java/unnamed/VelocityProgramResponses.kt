package unnamed

/**
 * A Velocity program as the enrolment, consent and activation responses carry it.
 */
data class VelocityProgram(val config: VelocityProgramConfig?)

/**
 * The answer to a Velocity enrolment.
 */
data class EnrollResponse(val program: VelocityProgram?)

/**
 * The answer to a change of the user's consent to share with the publisher.
 */
data class TogglePublisherEventResponse(val program: VelocityProgram?)

/**
 * The answer to an offer activation: the offer's program.
 */
data class ActivateOfferResponse(val offerProgram: OfferProgram?)

data class OfferProgram(val program: VelocityProgram?)
