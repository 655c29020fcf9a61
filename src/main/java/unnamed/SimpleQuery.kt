package unnamed

/**
 * SQL text with its arguments given up front; null arguments bind as SQL NULL.
 */
class SimpleQuery @JvmOverloads constructor(private val query: String, private val bindArgs: Array<out Any?>? = null) : SqlQuery {
    override fun sql(): String = query

    override fun argCount(): Int = bindArgs?.size ?: 0

    override fun bindTo(statement: BindableStatement) {
        val args = bindArgs ?: return
        for (i in args.indices) {
            val index = i + 1
            when (val arg = args[i]) {
                null -> statement.bindNull2(index)
                is ByteArray -> statement.bindBlob2(index, arg)
                is Float -> statement.bindDouble2(arg.toDouble(), index)
                is Double -> statement.bindDouble2(arg, index)
                is Long -> statement.bindLong2(index, arg)
                is Int -> statement.bindLong2(index, arg.toLong())
                is Short -> statement.bindLong2(index, arg.toLong())
                is Byte -> statement.bindLong2(index, arg.toLong())
                is Boolean -> statement.bindLong2(index, if (arg) 1L else 0L)
                is String -> statement.bindString2(index, arg)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }
}
