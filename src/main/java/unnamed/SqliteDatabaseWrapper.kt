/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface, passing transactions, execution
 * and closing straight to the delegate. Queries go through rawQueryWithFactory with an empty
 * argument array, and the cursor factory receives the query object. Compiled statements come back
 * wrapped in SqliteStatementWrapper.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal

class SqliteDatabaseWrapper(val delegate: SQLiteDatabase) : SqlDatabase {
    override fun setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful()
    }

    override fun query(query: SqlQuery, signal: CancellationSignal?): Cursor {
        val sql = query.sql()
        val factory = QueryCursorFactory(query, 0)
        // The signal must be non-null here, because the !! throws NullPointerException on null.
        return this.delegate.rawQueryWithFactory(factory, sql, emptyStringArray, null, signal!!)
    }

    override fun execSQL(sql: String, bindArgs: Array<out Any?>) {
        this.delegate.execSQL(sql, bindArgs)
    }

    override fun beginTransactionNonExclusive() {
        this.delegate.beginTransactionNonExclusive()
    }

    override fun endTransaction() {
        this.delegate.endTransaction()
    }

    /**
     * Wraps raw SQL in a SimpleQuery and uses the overload that takes no cancellation signal.
     */
    fun queryWithSql(query: String): Cursor = this.query(SimpleQuery(query))

    override fun close() {
        this.delegate.close()
    }

    override fun beginTransaction() {
        this.delegate.beginTransaction()
    }

    override fun query(query: SqlQuery): Cursor {
        // Unlike the cancellable overload, this one wraps the query in a QueryBindCallback and
        // uses factory kind 1.
        val factory = QueryCursorFactory(QueryBindCallback(query), 1)
        return this.delegate.rawQueryWithFactory(factory, query.sql(), emptyStringArray, null)
    }

    override fun isOpen(): Boolean = this.delegate.isOpen

    override fun inTransaction(): Boolean = this.delegate.inTransaction()

    override fun execSQL(sql: String) {
        this.delegate.execSQL(sql)
    }

    override fun isWriteAheadLoggingEnabled(): Boolean = this.delegate.isWriteAheadLoggingEnabled

    override fun compileStatement(sql: String): SqlStatement = SqliteStatementWrapper(this.delegate.compileStatement(sql))

    companion object {
        // One shared empty argument array, passed to every raw query.
        val emptyStringArray = arrayOf<String>()
    }
}
