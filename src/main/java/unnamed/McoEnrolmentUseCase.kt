/*
 * Runs enrolment on the IO dispatcher: enrol first, then clear the selfie and write mcoEnrolled.
 * If enrol throws, the selfie and the flag are left as they were.
 */
package unnamed

class McoEnrolmentUseCase(
    val userProfileRepo: UserProfileRepo,
    val photoRepo: SelfiePhotoStore,
    val mcoTermsCondRepo: McoTermsCondRepo,
) : CoroutineUseCase<Unit, Unit>(CoroutineDispatchers.io) {

    override suspend fun execute(vararg params: Unit) = runEnrolment()

    suspend fun runEnrolment() {
        userProfileRepo.syviRiaApi.enrol()
        photoRepo.clearSelfie()
        mcoTermsCondRepo.flagStore.write("mcoEnrolled")
    }
}
