/*
 * Splits a MIME string such as text/html at the slash into type and subtype.
 */
package unnamed

class MimeType(mimeType: String) : Comparable<MimeType> {
    val type: String
    val subtype: String

    init {
        val parts = mimeType.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        type = parts[0]
        // Input without a slash leaves one part, so this index throws.
        subtype = parts[1]
    }

    /**
     * The score is 2 for a matching type plus 1 for a matching subtype, for example 3 when both
     * match.
     */
    override operator fun compareTo(other: MimeType): Int {
        var weight = 0
        if (type == other.type) weight += 2
        if (subtype == other.subtype) weight++
        return weight
    }
}
