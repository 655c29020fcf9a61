// Stand-in for a runtime-key class of the protected build (ua.Wj); see ua.KeyProvider. It never
// supplies the key: every key-gated branch fails.
package ua

object Wj {
    @JvmStatic
    fun QL(): Int = KeyProvider.key()
}
