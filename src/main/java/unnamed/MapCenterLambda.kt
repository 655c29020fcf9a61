/*
 * Moves the map camera to the fragment's default location. It does so only when the view model has
 * no location yet and the hosting activity provides a map.
 */
package unnamed

class MapCenterLambda(private val owner: MapLocationFragment<*>) {
    fun center() {
        if (owner.viewModel.location.value == null) {
            val map = (owner.activity as? MapAwareFragment)?.map
            if (map != null) {
                val defaultLocation = MapLocationFragment.Companion.DEFAULT_LOCATION
                MapController.moveCameraToZoom(owner.mapHelper, map, defaultLocation)
            }
        }
    }
}
