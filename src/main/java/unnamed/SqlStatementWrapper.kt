package unnamed

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Binds arguments into a compiled framework statement and runs the statement forms that return
 * no rows.
 */
open class SqlStatementWrapper(private val delegate: SQLiteStatement) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    override fun clearBindings() = delegate.clearBindings()

    override fun close() = delegate.close()

    open fun execute() = delegate.execute()

    open fun simpleQueryForLong(): Long = delegate.simpleQueryForLong()

    open fun simpleQueryForString(): String? = delegate.simpleQueryForString()
}
