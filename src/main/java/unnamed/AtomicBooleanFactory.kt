/*
 * A zero-argument function that returns a new AtomicBoolean set to false on each call; PRIMARY and
 * SECONDARY are shared instances that differ only in variant, and every variant gives the same
 * result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class AtomicBooleanFactory(private val variant: Int) : Function0<AtomicBoolean> {
    companion object {
        @JvmField
        val PRIMARY = AtomicBooleanFactory(0)
        @JvmField
        val SECONDARY = AtomicBooleanFactory(1)
    }

    override fun invoke(): AtomicBoolean {
        when (variant) {
            0, 1 -> {
                // PRIMARY / SECONDARY both handled here
                return AtomicBoolean(false)
            }
        }
        return AtomicBoolean(false)
    }
}
