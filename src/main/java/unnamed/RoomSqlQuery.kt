package unnamed

/**
 * A DAO query and the arguments bound to it before it runs. release() drops the bound arguments
 * once the query is done.
 */
class RoomSqlQuery private constructor(private val query: String, private val argCount: Int) : SqlQuery {
    // Index 0 is unused, so positions match SQLite's 1-based parameters.
    private val bindings = arrayOfNulls<Any?>(argCount + 1)

    override fun sql(): String = query

    override fun argCount(): Int = argCount

    fun bindNull(index: Int) {
        bindings[index] = null
    }

    fun bindLong(index: Int, value: Long) {
        bindings[index] = value
    }

    fun bindDouble(index: Int, value: Double) {
        bindings[index] = value
    }

    fun bindString(index: Int, value: String) {
        bindings[index] = value
    }

    fun bindBlob(index: Int, value: ByteArray) {
        bindings[index] = value
    }

    override fun bindTo(statement: BindableStatement) {
        for (index in 1..argCount) {
            when (val value = bindings[index]) {
                null -> statement.bindNull2(index)
                is Long -> statement.bindLong2(index, value)
                is Double -> statement.bindDouble2(value, index)
                is String -> statement.bindString2(index, value)
                is ByteArray -> statement.bindBlob2(index, value)
            }
        }
    }

    fun release() {
        bindings.fill(null)
    }

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, query: String): RoomSqlQuery = RoomSqlQuery(query, argCount)
    }
}
