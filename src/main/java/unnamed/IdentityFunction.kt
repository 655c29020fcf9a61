/*
 * Passes any value, null included, straight back unchanged.
 */
package unnamed

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value
}
