package unnamed

/**
 * Receives the outcome of a sign-in asked for by a pending request.
 */
interface AuthResultCallback {
    fun onAuthResult(authResult: ResultWrapper2)
}
