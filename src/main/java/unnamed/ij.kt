package unnamed

/**
 * Injects the members of one object.
 */
interface ij {
    fun a(o: Any)
}
