package unnamed

/**
 * How a checkout session ends.
 */
enum class ReactComplete {
    /**
     * The shopper cancelled the session.
     */
    CancelSession,

    /**
     * The app cleared the session: the checkout resets and navigates away.
     */
    ResetStateAndNavigate
}
