package unnamed

/**
 * Where the store map looks: a centre and the radius in metres around it to show.
 */
data class CameraTarget(
    val latitude: Double,
    val longitude: Double,
    val radius: Double
)
