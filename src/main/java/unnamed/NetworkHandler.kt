package unnamed

/**
 * A failed payment call whose HTTP status the pre-authorisation treats apart: a 502 answer names
 * the id to go on with (a fresh PIN entry), a 504 answer means the payment is still processing.
 */
sealed class NetworkHandler : Exception() {

    class Error502(val finalMapper: Body) : NetworkHandler()

    class Error504 : NetworkHandler()

    /**
     * What the handler reads from the error answer's body; the id is null when absent.
     */
    data class Body(val proceedId: String?)
}
