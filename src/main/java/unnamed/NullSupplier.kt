/*
 * A zero-argument function that always returns null, shared through instance.
 */
package unnamed

class NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null

    companion object {
        val instance = NullSupplier()
    }
}
