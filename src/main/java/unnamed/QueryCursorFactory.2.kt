package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Arguments follow SQLiteDatabase.CursorFactory.newCursor: database, driver, table, query.
 */
class QueryBindCallback(private val tracker: BindableQuery) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val db = p1 as SQLiteDatabase?
        val driver = p2 as SQLiteCursorDriver?
        val model = p3 as String?
        val select = p4 as SQLiteQuery?
        val selectQuery = select!!
        // Bind the query's arguments before the cursor is created.
        val binder = ParameterBinder(selectQuery)
        tracker.bindTo(binder)
        return SQLiteCursor(driver, model, selectQuery)
    }
}
