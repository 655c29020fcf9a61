package unnamed

import android.database.Cursor
import android.os.CancellationSignal

/**
 * An open SQLite database as the database classes use it.
 */
interface SqlDatabase {
    fun beginTransaction()

    fun beginTransactionNonExclusive()

    fun setTransactionSuccessful()

    fun endTransaction()

    fun inTransaction(): Boolean

    fun query(query: SqlQuery): Cursor

    fun query(query: SqlQuery, signal: CancellationSignal?): Cursor

    fun execSQL(sql: String)

    fun execSQL(sql: String, bindArgs: Array<out Any?>)

    // The same as execSQL, under the name the open callback uses.
    fun execSql(sql: String) = execSQL(sql)

    fun compileStatement(sql: String): SqlStatement

    fun isOpen(): Boolean

    fun isWriteAheadLoggingEnabled(): Boolean

    fun close()
}
