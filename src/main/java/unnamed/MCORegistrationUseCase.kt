package unnamed

/**
 * Checks that the signed-in profile can register for Pay & Go: it needs an email address and a
 * customer id. Returns the failure, or null when registration can go on.
 */
class MCORegistrationUseCase(private val userProfileRepo: UserProfileRepo) {

    suspend operator fun invoke(refreshProfile: Boolean): RegistrationResultFailure? {
        val profile = if (refreshProfile) {
            userProfileRepo.fetchUserProfile()
        } else {
            userProfileRepo.loadUserProfile() ?: userProfileRepo.fetchUserProfile()
        }
        return when {
            profile.emailAddress.isNullOrBlank() -> RegistrationResultFailure.EMAIL_NOT_ADDED
            profile.customerId.isNullOrBlank() -> RegistrationResultFailure.EMAIL_REGISTERED_USERNAME_NOT_ADDED
            else -> null
        }
    }
}
