/*
 * Holds one BitmapMarkerFactory reference as a read-only property.
 */
package unnamed

class MarkerFactoryHolder(
    val bitmapMarkerFactory: BitmapMarkerFactory
)
