package unnamed

/**
 * A Velocity program's settings as its responses carry them: whether the membership can be delinked,
 * and whether the app must be updated for it.
 */
data class VelocityProgramConfig(
    val canDelink: Boolean = false,
    val isUpdate: Boolean = false,
)
