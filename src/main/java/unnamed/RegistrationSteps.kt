package unnamed

/**
 * Registration step a screen can ask the registration router to resume at.
 */
enum class RegistrationSteps {
    SELFIE,
}
