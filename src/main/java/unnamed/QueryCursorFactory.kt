/*
 * Creates SQLite cursors in one of two ways, chosen by mode. In mode 0 the target is a
 * QueryHandler that receives a ParameterBinder over the query, and a plain SQLiteCursor is then
 * returned. In any other mode all four arguments go to the target as a four-argument function, and
 * its cursor is returned. QueryBindCallback is one such function: it binds the tracker's arguments
 * and then builds the SQLiteCursor.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class QueryCursorFactory(
    private val target: Any,
    private val mode: Int
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        // A target whose type does not fit the mode fails with ClassCastException, and in mode 0 a
        // null query throws at the !!.
        when (mode) {
            0 -> {
                (this.target as QueryHandler).accept(ParameterBinder(query!!))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                return (this.target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>).invoke(
                    db,
                    masterQuery,
                    editTable,
                    query,
                )
            }
        }
        return SQLiteCursor(masterQuery, editTable, query)
    }
}

class QueryBindCallback(private val tracker: BindableQuery) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(database: Any?, cursorDriver: Any?, table: Any?, sqliteQuery: Any?): Any? {
        val db = database as SQLiteDatabase?
        val driver = cursorDriver as SQLiteCursorDriver?
        val editTable = table as String?
        val select = sqliteQuery as SQLiteQuery?
        val selectQuery = select!!
        // Bind the query's arguments before the cursor is created.
        val binder = ParameterBinder(selectQuery)
        tracker.bindTo(binder)
        return SQLiteCursor(driver, editTable, selectQuery)
    }
}
