// Stand-in for the runtime key of the protected build (package support); see ua.KeyProvider.
// It never supplies the key: every key-gated branch fails.
package support

object SelectorKey {
    @JvmStatic
    fun raw(): Int = throw IllegalStateException("the runtime key of the protected build is not available")
}
