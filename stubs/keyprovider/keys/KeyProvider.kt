// Stand-in for the runtime key of the protected build (package keys); see ua.KeyProvider.
// It never supplies the key: every key-gated branch fails.
package keys

object KeyProvider {
    @JvmStatic
    fun key(): Int = throw IllegalStateException("the runtime key of the protected build is not available")

    @JvmStatic
    fun getKey(): Int = key()
}
