// Stand-in for a runtime-key class of the protected build (guard.GuardValues); see ua.KeyProvider.
// It never supplies the key: every key-gated branch fails.
package guard

object GuardValues {
    @JvmStatic
    fun value(): Int = KeyProvider.key()
}
