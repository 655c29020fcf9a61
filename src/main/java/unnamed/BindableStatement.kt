package unnamed

/**
 * Receives the arguments of a query, by 1-based position.
 */
interface BindableStatement {
    fun bindLong2(index: Int, value: Long)

    fun bindBlob2(index: Int, value: ByteArray)

    // Value before index, unlike the others.
    fun bindDouble2(value: Double, index: Int)

    fun bindString2(index: Int, value: String)

    fun bindNull2(index: Int)

    fun close()
}
