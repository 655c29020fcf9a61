package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The framework open helper behind a LazySqliteOpenHelper: it hands each framework event to the
 * database callback, with the connection wrapped.
 */
class DatabaseHelper(
    context: Context,
    name: String?,
    private val callback: DatabaseCallback,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    @Volatile
    private var wrapper: SqliteDatabaseWrapper? = null

    // One wrapper per connection, so the callback and the DAOs see the same object.
    private fun wrap(db: SQLiteDatabase): SqliteDatabaseWrapper {
        val current = wrapper
        if (current != null && current.delegate === db) return current
        return SqliteDatabaseWrapper(db).also { wrapper = it }
    }

    fun getDatabase(writable: Boolean): SqlDatabase = wrap(if (writable) writableDatabase else readableDatabase)

    override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrap(db))

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(wrap(db), oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(wrap(db), oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))

    override fun close() {
        super.close()
        wrapper = null
    }
}
