// Stand-in for the runtime key of the protected build (package integrity); see ua.KeyProvider.
// It never supplies the key: every key-gated branch fails.
package integrity

object KeyProvider {
    @JvmStatic
    fun key(): Int = throw IllegalStateException("the runtime key of the protected build is not available")

    @JvmStatic
    fun checkValue(): Int = key()
}
