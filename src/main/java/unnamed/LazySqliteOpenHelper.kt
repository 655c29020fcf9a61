/*
 * Puts off creating the underlying database helper until the writable database is first requested,
 * and records the write-ahead logging setting in a field even before that helper exists.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

class LazySqliteOpenHelper(
    val context: Context,
    val databaseName: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLoss: Boolean
) : DatabaseOpenHelper {
    @JvmField
    var writeAheadLoggingEnabled: Boolean = false
    val helperLazy: Lazy<Any?> = lazy(IndexedLazyInitializer(this, 7))
    override val writableDatabase: SqlDatabase
        get() = (helperLazy.value as DatabaseHelper).getDatabase(true)

    override fun close() {
        // The isInitialized check stops close from building a helper only to close it again.
        if (helperLazy.isInitialized()) {
            (helperLazy.value as DatabaseHelper).close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (helperLazy.isInitialized()) {
            val helper: SQLiteOpenHelper = helperLazy.value as DatabaseHelper
            helper.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }
}
