/*
 * Event carrying the action for a selected marker, along with fixed radius and zoom values.
 */
package unnamed

/**
 * Marker selection event
 */
data class OnMarkerSelected(
    val action: FragmentActionLambda
)
{
    val defaultRadiusInMeters: Double = 2500.0

    val zoomThreshold: Double = 11.0

    /**
     * Folds both constants and the action together with factor 31; since the constants never
     * change, only the action affects the hash.
     */
    override fun hashCode(): Int {
        var result = defaultRadiusInMeters.hashCode() * 31
        result = (zoomThreshold.hashCode() + result) * 31
        return action.hashCode() + result
    }

    override fun toString(): String {
        return "OnMarkerSelected(defaultRadiusInMeters=$defaultRadiusInMeters, zoomThreshold=$zoomThreshold, action=$action)"
    }
}
