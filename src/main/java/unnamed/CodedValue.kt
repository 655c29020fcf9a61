package unnamed

/**
 * A value known by a numeric code and a name.
 */
data class CodedValue(val code: Int, val name: String?)
