package unnamed

/**
 * The outcome of a Velocity offer activation.
 */
sealed class VelocityActivateState {
    data class ActivateSuccessState(val activateResponse: ActivateOfferResponse) : VelocityActivateState()
}
