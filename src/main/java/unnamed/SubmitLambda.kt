package unnamed

class SubmitLambda(
    private val owner: androidx.lifecycle.b,
    private val request: ValueObserver,
) {
    /**
     * Passes the stored observer to the owner's g method.
     */
    fun invoke() {
        owner.g(request)
    }
}
