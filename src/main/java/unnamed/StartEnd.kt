package unnamed

/**
 * Whether a Velocity screen's terms are asked for (Start) or its data is cleared (CLEAR).
 */
sealed class StartEnd {
    object Start : StartEnd()

    object CLEAR : StartEnd()
}
