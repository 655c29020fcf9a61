package unnamed

object SharedHelpers {
    /**
     * An Australian mobile number as it follows the +61 prefix: its digits, without a leading
     * country code (61) or trunk 0. For example "0412 345 678" gives "412345678".
     */
    @JvmStatic
    fun normalizeNumber(number: String): String =
        number.filter { it.isDigit() }.removePrefix("61").removePrefix("0")
}
