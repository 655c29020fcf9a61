package unnamed

/**
 * Inserts entities of one table with the INSERT statement of createQuery(); bind() puts an
 * entity's fields into the statement. Callers hold the transaction.
 */
abstract class EntityInsertAdapter<T>(database: AppDatabase) : ReusableStatement(database) {
    abstract fun bind(stmt: SqlStatement, entity: T)

    fun insert(entity: T) {
        val stmt = acquire()
        try {
            bind(stmt, entity)
            stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }

    // The new row id.
    fun insertAndReturnId(entity: T): Long {
        val stmt = acquire()
        try {
            bind(stmt, entity)
            return stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }

    // One row id per entity, in order.
    fun insertAndReturnIdsArray(entities: Array<out T>): LongArray {
        val stmt = acquire()
        try {
            val result = LongArray(entities.size)
            for ((index, entity) in entities.withIndex()) {
                bind(stmt, entity)
                result[index] = stmt.executeInsert()
            }
            return result
        } finally {
            release(stmt)
        }
    }
}
