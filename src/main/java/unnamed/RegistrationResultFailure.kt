package unnamed

/**
 * Why the Pay & Go registration check sent the user back to sign in.
 */
enum class RegistrationResultFailure {
    EMAIL_NOT_ADDED,
    EMAIL_REGISTERED_USERNAME_NOT_ADDED,
}
