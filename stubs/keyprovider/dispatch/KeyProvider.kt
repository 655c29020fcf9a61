// Stand-in for the runtime key of the protected build (package dispatch); see ua.KeyProvider.
// It never supplies the key: every key-gated branch fails.
package dispatch

object KeyProvider {
    @JvmStatic
    fun key(): Int = throw IllegalStateException("the runtime key of the protected build is not available")

    @JvmStatic
    fun dispatchKey(): Int = key()
}
