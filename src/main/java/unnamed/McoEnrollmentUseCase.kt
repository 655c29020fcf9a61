package unnamed

import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.exceptions.CustomMessagingException

/**
 * Determines the MCO enrollment step needed based on phone verification and selfie status,
 * and marks the user as enrolled when all steps are verified.
 */
class McoEnrollmentUseCase(
    val userProfileRepo: UserProfileRepo,
    val mcoRepo: McoRepository,
    val markMcoEnrolledUseCase: MarkMcoEnrolledUseCase,
    val checkPendingTermsCondUseCase: TermsCondUseCase,
    val mcoTermsCondRepo: McoTermsCondRepo,
) {

    /**
     * Ensures the user is MCO-enrolled, fetching from remote if needed.
     * @param refreshProfile when true, checks the pending terms and fetches the user profile;
     * otherwise the locally stored profile is used.
     * @param isBiometricSkipped when true, the biometrics step is not offered.
     * @return the next enrollment step.
     */
    @Throws(CustomMessagingException::class)
    suspend fun ensureMcoEnrolled(
        refreshProfile: Boolean,
        isBiometricSkipped: Boolean,
    ): SelfieResult {
        if (refreshProfile) {
            val termsCond: UserTermsCond = checkPendingTermsCondUseCase() as UserTermsCond
            // An enrolled result from the fetched terms returns early, so the profile fetch is
            // skipped.
            if (termsCond.mcoEnrolled == true) return SelfieResult.COMPLETED

            val userProfile = userProfileRepo.fetchUserProfile()
            return resolveEnrollmentStep(userProfile, isBiometricSkipped)
        }

        // == true treats a null result as not accepted.
        if (mcoTermsCondRepo.isAccepted() == true) return SelfieResult.COMPLETED

        // Without a refresh, a missing local profile is an error rather than a PHONE step.
        val userProfile = userProfileRepo.loadUserProfile()
        ?: throw CustomMessagingException("Local User Profile is not available.")

        return resolveEnrollmentStep(userProfile, isBiometricSkipped)
    }

    /**
     * Resolves the MCO enrollment step based on user profile verification status.
     * @param userProfile the current user's profile to evaluate phone/selfie verification.
     * @param isBiometricSkipped when true, the biometrics step is not offered.
     * @return the appropriate [SelfieResult] step (PHONE, BIOMETRICS, SELFIE, or COMPLETED).
     */
    suspend fun resolveEnrollmentStep(
        userProfile: SvUserProfile,
        isBiometricSkipped: Boolean,
    ): SelfieResult = when {
        // The phone check runs before the selfie check; != true treats null as unverified.
        userProfile.phoneVerified != true -> {
            // BIOMETRICS takes priority over PHONE only when the repository reports it skipped and
            // not registered, and the caller's flag is false.
            if (mcoRepo.isBiometricSkipped() && !mcoRepo.isBiometricRegistered() && !isBiometricSkipped) {
                SelfieResult.BIOMETRICS
            } else {
                SelfieResult.PHONE
            }
        }
        // A null selfie version id means the selfie step is still outstanding.
        userProfile.selfieVersionId == null -> {
            if (mcoRepo.isBiometricSkipped() && !mcoRepo.isBiometricRegistered() && !isBiometricSkipped) {
                SelfieResult.BIOMETRICS
            } else {
                SelfieResult.SELFIE
            }
        }
        else -> {
            // Reached only with a verified phone and a selfie version present; marking enrollment
            // is a side effect of resolving.
            markMcoEnrolledUseCase()
            SelfieResult.COMPLETED
        }
    }
}
