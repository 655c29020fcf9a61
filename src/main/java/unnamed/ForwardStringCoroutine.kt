package unnamed

class ForwardStringCoroutine(
    private val owner: VelocityTermsViewModel,
    private val value: String
) {
    /**
     * Pushes the captured string into pageLiveData (the page the screen opens) on each call.
     */
    suspend operator fun invoke() {
        owner.pageLiveData.value = value
    }
}
