/*
 * Adapts an SQLiteStatement to the SqlStatement calls.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

/**
 * Wrapper class for Sqlite statement
 */
internal class SqliteStatementWrapper(private val delegate: SQLiteStatement) :
    SqlStatementWrapper(delegate), SqlStatement {

    override fun update(): Int {
        return delegate.executeUpdateDelete()
    }

    override fun insert(): Long {
        // Yields the new row id, or -1 when the insert fails.
        return delegate.executeInsert()
    }

}
