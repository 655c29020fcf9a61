package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class QueryCursorFactory(
    private val target: Any,
    private val param: Int
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        // Mode 0 passes the query to QueryHandler via ParameterBinder and returns a plain
        // SQLiteCursor. Any other value hands cursor creation entirely to target.
        when (param) {
            // query must be non-null in this mode.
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
