// Stand-in for the runtime key of the protected build (package ua). The obfuscated dispatchers
// divide by a value derived from this key; the released app gets it from its protection layer,
// which can't be had here. The stand-in never supplies it: every key-gated branch fails.
package ua

object KeyProvider {
    @JvmStatic
    fun key(): Int = throw IllegalStateException("the runtime key of the protected build is not available")

    @JvmStatic
    fun seed(): Int = key()

    @JvmStatic
    fun dispatchKey(): Int = key()

    @JvmStatic
    fun currentKey(): Int = key()

    @JvmStatic
    fun modulusKey(): Int = key()

    @JvmStatic
    fun value(): Int = key()

    @JvmStatic
    fun opaqueSeed(): Int = key()
}
