package unnamed

/**
 * A motor club option the router can open directly, by its id and tagline.
 */
data class MotorClubOption(val id: String, val dealTagline: String)
