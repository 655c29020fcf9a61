package unnamed

/**
 * SQL text with its arguments: the text to run, and how its arguments are bound.
 */
interface SqlQuery : BindableQuery, QueryHandler {
    fun sql(): String

    // Number of arguments the SQL takes.
    fun argCount(): Int

    override fun accept(statement: BindableStatement) = bindTo(statement)

    companion object {
        // A query with argCount arguments that the caller binds before running it.
        @JvmStatic
        fun acquire(argCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery.acquire(argCount, sql)
    }
}
