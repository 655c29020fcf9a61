package unnamed

/**
 * String joins the compiler outlined: the parts in order, a null part written as "null".
 */
object StringHelpers {
    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String = "$first$second$third"
}
