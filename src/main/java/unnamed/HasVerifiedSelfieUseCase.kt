package unnamed

class HasVerifiedSelfieUseCase(val userProfileRepo: UserProfileRepo) : UseCase<Unit, Boolean>(AppDispatchers.background) {

    /**
     * Params are ignored; the result depends only on the freshly fetched profile.
     */
    override suspend fun execute(vararg params: Unit): Boolean = hasVerifiedSelfie()

    // Verified only with a verified phone and a non-blank selfie version
    suspend fun hasVerifiedSelfie(): Boolean {
        val userData = userProfileRepo.fetchUserProfile()
        return userData.phoneVerified && !userData.selfieVersionId.isNullOrBlank()
    }

}
