// Stand-ins for the security/fraud SDK's hidden string tables (package unnamed in this repo): the
// decoders that turn a number into a provider name, a status identifier or a data key. The tables
// and their decoding live in the released SDK and its protection layer, which can't be had here.
// The stand-ins decode nothing: every lookup fails, so whatever is named through them can't be
// built.
package unnamed

private fun hiddenTableUnavailable(): Nothing =
    throw IllegalStateException("the hidden string table of the protected build is not available")

object ResourceLookup {
    @JvmStatic
    fun lookup(id: Int): String = hiddenTableUnavailable()

    @JvmStatic
    fun getString(id: Int): String = hiddenTableUnavailable()
}

object ProviderNames {
    @JvmStatic
    fun bluetoothState(): String = hiddenTableUnavailable()
}

object StatusIdentifiers {
    @JvmStatic
    fun forCode(code: Int): String = hiddenTableUnavailable()
}

object StatusProviderIds {
    @JvmStatic
    fun resolve(id: Int): String = hiddenTableUnavailable()
}
