// Stand-in for the runtime key of the protected build (package guard); see ua.KeyProvider.
// It never supplies the key: every key-gated branch fails.
package guard

object KeyProvider {
    @JvmStatic
    fun key(): Int = throw IllegalStateException("the runtime key of the protected build is not available")

    @JvmStatic
    fun seed(): Int = key()

    @JvmStatic
    fun mask(): Int = key()
}
