package au.com.jalreto.ui.home.mco.completeprofile

/**
 * The steps of the Pay & Go registration, each with the position of its progress indicator.
 */
sealed class McoRegistrationEvent(val indicatorPosition: Int) {
    object MobileNumber : McoRegistrationEvent(0)
    object Selfie : McoRegistrationEvent(1)
    object Biometrics : McoRegistrationEvent(2)
    object PaymentMethods : McoRegistrationEvent(3)

    // Every step is done.
    object FlowCompleted : McoRegistrationEvent(4)
}
