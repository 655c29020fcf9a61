package unnamed

/**
 * Builds messages from parts, each part in its string form.
 */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString(separator = "")

    // For messages that name a pair of schema versions between their text parts.
    @JvmStatic
    fun concatVersions(vararg parts: Any?): String = parts.joinToString(separator = "")
}
