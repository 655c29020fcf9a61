package unnamed

/**
 * Hash arithmetic shared by generated hashCode helpers.
 */
object HashMixer {
    /** Scales the running hash by the factor, wrapping on overflow like hashCode does. */
    @JvmStatic
    fun mix(value: Int, factor: Int): Int = value * factor
}
