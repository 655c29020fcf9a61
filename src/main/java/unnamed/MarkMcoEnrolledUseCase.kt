package unnamed

/**
 * Records the user as enrolled in Pay & Go, under the key McoTermsCondRepo reads.
 */
class MarkMcoEnrolledUseCase(private val mcoTermsCondRepo: McoTermsCondRepo) {

    suspend operator fun invoke() {
        mcoTermsCondRepo.store.putValue(true, "mcoEnrolled")
    }
}
