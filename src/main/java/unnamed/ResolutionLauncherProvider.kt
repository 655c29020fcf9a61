package unnamed

/**
 * Receives the outcome of a location-settings resolution the screen started: [onResolved] when
 * the user turned the settings on, [onCancelled] otherwise. Either may be left unset.
 */
open class ResolutionLauncherProvider {
    var onResolved: (() -> Unit)? = null
    var onCancelled: (() -> Unit)? = null
}
