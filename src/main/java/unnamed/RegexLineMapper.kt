package unnamed

/**
 * Turns one line into a key/value pair with the regex: its first group is the key and its second
 * the value. A line the regex does not match as a whole gives null, so mapNotNull drops it.
 */
class RegexLineMapper(private val regex: Regex, private val kind: Int) : (Any?) -> Pair<String, String>? {
    override fun invoke(line: Any?): Pair<String, String>? {
        val match = regex.matchEntire(line as String) ?: return null
        return match.groupValues[1] to match.groupValues[2]
    }
}
