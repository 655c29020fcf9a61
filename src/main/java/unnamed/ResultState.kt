package unnamed

/**
 * What the SMS and e-mail screen shows: whether each channel is on, and whether a change of it is
 * being saved (its switch is disabled meanwhile).
 */
data class ResultState(
    @JvmField val smsActivated: Boolean = false,
    @JvmField val smsLoading: Boolean = false,
    @JvmField val emailActivated: Boolean = false,
    @JvmField val emailLoading: Boolean = false,
) {
    companion object {
        /** Nothing loaded and nothing being saved. */
        @JvmField
        val Idle = ResultState()
    }
}
