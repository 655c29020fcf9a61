package unnamed

class SubmitLambda(
    private val owner: androidx.lifecycle.LiveData<Any?>,
    private val request: ValueObserver,
) {
    /**
     * Passes the stored observer to the owner's observeForever.
     */
    fun invoke() {
        owner.observeForever(request)
    }
}
