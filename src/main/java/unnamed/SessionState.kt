package unnamed

/**
 * The state of the user's Velocity link: a stored membership (ACTIVE), a change on its way
 * (STARTED) or none (ENDED).
 */
sealed class SessionState {
    object ACTIVE : SessionState()

    object STARTED : SessionState()

    object ENDED : SessionState()
}
