package unnamed

class ForwardStringCoroutine(
    private val owner: VelocityTermsViewModel,
    private val value: String
) {
    /**
     * Pushes the captured string into termsLiveData on each call.
     */
    suspend operator fun invoke() {
        owner.termsLiveData.value = value
    }
}
