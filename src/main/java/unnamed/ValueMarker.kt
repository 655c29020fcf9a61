package unnamed

/**
 * A shared marker object; value tells markers apart.
 */
class ValueMarker(@JvmField val value: Int)
