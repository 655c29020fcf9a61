package unnamed

class MapCenterLambda(private val owner: MapLocationFragment) {
    fun center() {
        // Falls back to the default location only when no location is known and a map is
        // available.
        if (owner.viewModel().lastLocation.value == null) {
            val map = MapFragmentUtils.getMap(owner)
            if (map != null) {
                val defaultLocation = MapLocationFragment.Companion.DEFAULT_LOCATION
                MapController.moveCameraToZoom(owner.mapHelper, map, defaultLocation)
            }
        }
    }
}
