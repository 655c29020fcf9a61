package unnamed

/**
 * Whether a Velocity screen is started (its terms are asked for) or its data is cleared.
 */
sealed class StartEnd(val active: Boolean) {
    object Start : StartEnd(true)

    object CLEAR : StartEnd(false)
}
