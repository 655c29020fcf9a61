package unnamed

/**
 * Hands a Google Pay token to the checkout (React) side, together with the signed-in user's email.
 */
class GooglePayEventLogger(
    private val eventManager: ReactBridgeViewModel,
    private val userProfileRepo: UserProfileRepo,
) {
    fun logGooglePayEvent(token: String?) {
        eventManager.handleMessage(
            GooglePay(userProfileRepo.loadUserProfile()?.emailAddress.orEmpty(), token.orEmpty())
        )
    }
}
